/*
 * Handles SMS code entry by plugging the activity-scoped ForgotPasswordViewModel into
 * BaseOtpFragment, both as its form view model and as smsViewModel. When the base class calls
 * onResendRequested, it moves to the new-password screen. The toolbar is shown while the screen is
 * resumed and hidden again on pause.
 */
package com.brisato.commercial_drivers.android.ui.forgot_password

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.brisato.commercial_drivers.android.R
import app.errors.BaseOtpFragment
import app.errors.FormViewModel
import app.forgotpassword.ForgotPasswordViewModel
import app.nav.NavControllerLookup
import app.nav.ToolbarController
import app.util.AnalyticsLogger

/**
 * Fragment for entering the SMS code in the forgot password flow.
 */
class ForgotPasswordSMSFragment : BaseOtpFragment() {

    val viewModel by activityViewModels<ForgotPasswordViewModel>()

    override fun getFormViewModel(): FormViewModel {
        return viewModel
    }

    override fun onResendRequested() {
        // Called once the code is verified (BaseOtpFragment's LoadingStateObserver): on to the new
        // password.
        NavControllerLookup.findNavController(this).navigate(R.id.action_ForgotPasswordSMSFragment_to_ForgotPasswordNewPasswordFragment, null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be set before super.onViewCreated so that the base class's view setup already sees
        // the shared view model.
        smsViewModel = viewModel
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        // Paired with hideToolbar in onPause, so the toolbar is shown only while this screen is in
        // the foreground.
        ToolbarController.showToolbar(activity)
    }

    override fun onStart() {
        super.onStart()
        // Logged on every onStart, not only the first.
        AnalyticsLogger.logScreenView(this, "ForgotPasswordSMS")
    }

    override fun onPause() {
        super.onPause()
        val activity = requireActivity()
        ToolbarController.hideToolbar(activity)
    }
}
