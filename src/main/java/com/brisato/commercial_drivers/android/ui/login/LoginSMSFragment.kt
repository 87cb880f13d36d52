/*
 * Handles the SMS verification step of login on top of BaseOtpFragment, sharing an activity-scoped
 * LoginViewModel with the host activity. onViewCreated adapts that view model into a StatusView,
 * so entered codes are verified against the card number passed in the arguments. onResendRequested
 * records the user as logged in and switches to HomeActivity. The toolbar is shown while this
 * fragment is resumed and hidden again on pause.
 */
package com.brisato.commercial_drivers.android.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.brisato.commercial_drivers.android.HomeActivity
import com.brisato.commercial_drivers.android.R
import app.errors.FormViewModel
import app.errors.StatusView
import app.errors.BaseOtpFragment
import app.login.LoginViewModel
import app.nav.hideToolbar
import app.nav.showToolbar
import app.startup.LocalStorage
import app.storage.StorageKeys
import app.util.AnalyticsLogger

class LoginSMSFragment : BaseOtpFragment() {
    /**
     * activityViewModels scopes the instance to the host activity, so its state outlives this
     * fragment and is shared with the activity's other fragments.
     */
    val viewModel by activityViewModels<LoginViewModel>()

    override fun onPause() {
        super.onPause()
        this.requireActivity().hideToolbar()
    }

    override fun onResume() {
        super.onResume()
        this.requireActivity().showToolbar()
    }

    override fun onStart() {
        super.onStart()
        AnalyticsLogger.logScreenView(this, "LoginSMS")
    }

    override fun getFormViewModel(): FormViewModel = this.viewModel

    /**
     * Writes true under the loggedIn key and pushes it to that key's live value. It then starts
     * HomeActivity and finishes the current activity, removing it from the back stack.
     */
    override fun onResendRequested() {
        val loggedIn = true
        // When preferences is null the editor is null and nothing is written, but the live value
        // update and navigation below still run.
        val editor = LocalStorage.preferences?.edit()
        val type = Boolean::class
        val storageKey = StorageKeys.loggedIn
        // Store the value with the editor call that matches its type
        if (type == String::class) {
            editor?.putString(storageKey.key, loggedIn as String)
        } else if (type == Int::class) {
            editor?.putInt(storageKey.key, loggedIn as Int)
        } else if (type == Boolean::class) {
            editor?.putBoolean(storageKey.key, true)
        } else if (type == Float::class) {
            editor?.putFloat(storageKey.key, loggedIn as Float)
        } else if (type == Long::class) {
            editor?.putLong(storageKey.key, loggedIn as Long)
        } else {
            throw IllegalArgumentException("LocalStorage Unsupported data type")
        }
        editor?.apply()
        // Push the new value to whoever observes this key
        LocalStorage.liveValues[storageKey.key]?.value = loggedIn
        val loginActivity = this.requireActivity()
        startActivity(Intent(loginActivity, HomeActivity::class.java))
        loginActivity.finish()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Defaults to an empty string when the argument is absent.
        val verifiedCardNumber =
            this.arguments?.getString("VERIFIED_CARD_NUMBER") ?: ""
        this.binding.apply {
            helpText.text = this@LoginSMSFragment.getString(R.string.enter_verification_code)
            buttons.button.text = this@LoginSMSFragment.getString(R.string.resend_code)
            // Each code reported through showMessage is passed to verifyCode together with the
            // card number, while errors and loading state go through the shared view model.
            this@LoginSMSFragment.smsViewModel = object : StatusView {
                override fun showMessage(message: String) {
                    viewModel.verifyCode(message, verifiedCardNumber)
                }
                override val errors get() = viewModel.errors
                override fun setLoading(loading: Boolean) = viewModel.setLoading(loading)
                override val isLoading get() = viewModel.isLoading
            }
        }
        // Called last so the texts and smsViewModel are already set when the base class's
        // onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)
    }
}
