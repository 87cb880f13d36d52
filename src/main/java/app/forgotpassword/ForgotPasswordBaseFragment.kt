/*
 * Gives the forgot-password screens one ForgotPasswordViewModel held by the host activity, so they
 * all share its state, and hands that same model to FormFragment as the form view model.
 */
package app.forgotpassword

import androidx.fragment.app.createViewModelLazy
import app.errors.FormFragment
import app.errors.FormViewModel

abstract class ForgotPasswordBaseFragment : FormFragment() {

    /**
     * All three lambdas call requireActivity, so reading the value before the fragment is attached
     * throws.
     */
    val viewModelLazy = createViewModelLazy(ForgotPasswordViewModel::class, {
        requireActivity().viewModelStore
    }, {
        requireActivity().defaultViewModelCreationExtras
    }, {
        requireActivity().defaultViewModelProviderFactory
    })

    fun getForgotPasswordViewModel(): ForgotPasswordViewModel = viewModelLazy.value

    override fun getFormViewModel(): FormViewModel = getForgotPasswordViewModel()

    // The name the forgot-password screens read it by.
    val viewModel get() = getForgotPasswordViewModel()
}
