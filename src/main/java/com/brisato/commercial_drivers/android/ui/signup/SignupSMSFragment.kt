/*
 * Signup one-time-code screen built on BaseOtpFragment. It uses the activity-scoped
 * SignupViewModel as both its SMS view model and its form view model. Phone errors are watched
 * through SmsSignupObserver, and a resend request navigates from this destination to itself.
 */
package com.brisato.commercial_drivers.android.ui.signup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.util.AnalyticsLogger
import app.errors.BaseOtpFragment
import app.errors.FormViewModel
import com.brisato.commercial_drivers.android.R
import signup.SignupViewModel
import signup.SmsSignupObserver
import app.nav.NavControllerLookup

class SignupSMSFragment : BaseOtpFragment() {

    private val viewModel: SignupViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both steps happen before super.onViewCreated, so the base class's view setup runs with
        // smsViewModel already set to this shared instance.
        smsViewModel = viewModel
        viewModel.phoneErrors.observe(viewLifecycleOwner, SmsSignupObserver(this))
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getFormViewModel(): FormViewModel = viewModel

    override fun onResendRequested() {
        NavControllerLookup.findNavController(this).navigate(R.id.action_smsFragment_self, null, null)
    }

    override fun onStart() {
        super.onStart()
        AnalyticsLogger.logScreenView(this,"SignupSMS")
    }
}
