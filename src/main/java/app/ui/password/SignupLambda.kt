/*
 * Suspend request lambda that copies each SignupRequest field into the matching named argument of
 * signupRepository.signUp and returns its Result unchanged. AuthViewModel.executeSignup builds it
 * and invokes it.
 */
package app.ui.password

import app.result.Result
import com.brisato.commercial_drivers.android.service.SignupRequest

class SignupLambda(
    private val viewModel: AuthViewModel,
    private val request: SignupRequest
) : suspend () -> Result<*> {
    override suspend fun invoke(): Result<*> {
        return viewModel.signupRepository.signUp(
            userName = request.displayName,
            password = request.password,
            cardNumber = request.cardNumber,
            mobilePhoneNumber = request.mobilePhoneNumber,
            cardPinValidationToken = request.cardPinValidationToken,
            verificationCodeToken = request.verificationCodeToken,
            verificationCode = request.verificationCode
        )
    }
}
