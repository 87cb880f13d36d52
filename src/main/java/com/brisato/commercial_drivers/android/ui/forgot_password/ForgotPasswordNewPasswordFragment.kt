/*
 * Runs the last step of a password reset. When the two entered passwords validate, it marks the
 * form as loading and builds a reset request from the card number and verification token held in
 * the shared ForgotPasswordViewModel. It then launches that request in the password view model's
 * scope, with a success handler and an error handler. navigateNext moves on to the success screen,
 * and opening the view shows a message through authViewModel.
 */
package com.brisato.commercial_drivers.android.ui.forgot_password

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.brisato.commercial_drivers.android.R
import app.ui.password.PasswordFragment
import app.forgotpassword.ForgotPasswordViewModel
import app.nav.NavControllerLookup
import app.ui.password.ForgotPasswordLambda
import app.ui.password.ResetPasswordLambda
import app.ui.password.ClearLoadingLambda

/**
 * Fragment for the forgot password new password screen.
 */
class ForgotPasswordNewPasswordFragment : PasswordFragment() {

    /**
     * Scoped to the activity, so the card number and token stored by the earlier phone and SMS
     * screens are visible here.
     */
    val viewModel: ForgotPasswordViewModel by activityViewModels()

    override fun submitNewPassword() {
        val passwordViewModel = authViewModel
        // If validation fails, nothing is launched and isLoading keeps its previous value.
        if (passwordViewModel.validatePasswords(passwordViewModel.newPassword.value, passwordViewModel.confirmation.value)) {
            // Mark the request as running before it is launched
            passwordViewModel.isLoading.value = true
            // The new password goes with the checked card and the token of the verified SMS code.
            val resetPassword = ResetPasswordLambda(
                passwordViewModel,
                viewModel.fullCardNumber ?: viewModel.cardNo ?: "",
                viewModel.verificationCodeToken ?: ""
            )
            val scope = passwordViewModel.viewModelScope
            val onSuccess = ForgotPasswordLambda(passwordViewModel)
            val onError = ClearLoadingLambda(passwordViewModel)
            // requestStatus is passed along with the request so its progress is reported there,
            // with onSuccess or onError run when it finishes.
            passwordViewModel.launch(scope, resetPassword, passwordViewModel.requestStatus, success = onSuccess, error = onError)
        }
    }

    override fun navigateNext() {
        // Navigates along the newPass-to-success action with no arguments and no navigation
        // options.
        NavControllerLookup.findNavController(this).navigate(R.id.action_newPass_to_success, null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the base fragment's view setup is already done when
        // the message is shown.
        authViewModel.showMessage(R.string.emailMsgSent)
    }
}
