/*
 * Handles the new-password step. submitNewPassword starts ChangePasswordLambda in the view model's
 * coroutine scope, and navigateNext moves to the change-password success destination.
 */
package com.brisato.commercial_drivers.android.ui.change_password

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.changepassword.hilt.ChangePasswordViewModel
import app.changepassword.hilt.HiltChangePasswordNewPasswordFragment
import com.brisato.commercial_drivers.android.R
import kotlinx.coroutines.launch
import app.nav.NavControllerLookup
import app.ui.password.ChangePasswordLambda

class ChangePasswordNewPasswordFragment : HiltChangePasswordNewPasswordFragment() {
    private val viewModel: ChangePasswordViewModel by activityViewModels()

    override fun navigateNext() {
        NavControllerLookup.findNavController(this).navigate(R.id.action_change_password_success, null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so the message is requested again after a view
        // recreation.
        passwordViewModel().showMessage(R.string.password_reset_success)
    }

    override fun submitNewPassword() {
        val model = passwordViewModel()
        // Because the work is launched in viewModelScope, it outlives this fragment's view and is
        // cancelled only when the view model is cleared.
        model.viewModelScope.launch(block = ChangePasswordLambda(model))
    }
}
