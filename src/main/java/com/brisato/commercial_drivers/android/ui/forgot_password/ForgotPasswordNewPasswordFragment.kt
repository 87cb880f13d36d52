package com.brisato.commercial_drivers.android.ui.forgot_password

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.brisato.commercial_drivers.android.R
import errors.RequestLauncher
import flow.StateFlows
import forgotpassword.BaseNewPasswordFragment
import app.forgotpassword.ForgotPasswordViewModel
import app.nav.NavControllerLookup
import app.ui.password.ForgotPasswordLambda
import app.ui.password.SendCodeLambda
import app.map.search.SearchSelectionHandler

/**
 * Fragment for the forgot password new password screen.
 */
class ForgotPasswordNewPasswordFragment : BaseNewPasswordFragment() {

    /**
     * Scoped to the activity, so every screen in this flow shares one instance and entered values
     * carry over between screens.
     */
    val viewModel: ForgotPasswordViewModel by activityViewModels()

    override fun submitNewPassword() {
        val passwordViewModel = forgotPasswordViewModel
        val newPassword = viewModel.newPassword.toString()
        val confirmPassword = viewModel.confirmPassword.toString()
        // The request is launched only when validation passes; if it fails, nothing is sent and
        // loading stays unchanged.
        if (passwordViewModel.validatePasswords(
                StateFlows.readOnly(passwordViewModel.newPasswordInput).state.value,
                StateFlows.readOnly(passwordViewModel.confirmPasswordInput).state.value
            )
        ) {
            // Mark the request as running before it is launched
            passwordViewModel.isLoading.updateState(null, true)
            val sendCode = SendCodeLambda(passwordViewModel, newPassword, confirmPassword, null)
            // viewModelScope keeps the request running if this view is destroyed, and cancels it
            // when the view model is cleared.
            val scope = passwordViewModel.viewModelScope
            val onSuccess = ForgotPasswordLambda(passwordViewModel)
            val onError = SearchSelectionHandler(passwordViewModel, 1)
            RequestLauncher.launch(
                passwordViewModel,
                scope,
                sendCode,
                passwordViewModel.requestStatus,
                null,
                onSuccess,
                onError,
                60
            )
        }
    }

    override fun navigateNext() {
        NavControllerLookup.findNavController(this).navigate(R.id.action_newPass_to_success, null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so the message shows again when the view is recreated.
        forgotPasswordViewModel.showMessage(R.string.emailMsgSent)
    }
}
