/*
 * Stores the sent phone number on the view model; a result that is not a success fails the cast.
 */
package signup

import app.result.Result as ApiResult

class SaveSignupPhoneHandler(val viewModel: SignupViewModel, val phoneNumber: String) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        result as ApiResult.Success<*>
        viewModel.phoneNumber = phoneNumber
    }
}
