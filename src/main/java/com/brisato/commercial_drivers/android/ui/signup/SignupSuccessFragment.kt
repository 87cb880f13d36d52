/*
 * Last signup screen. It inflates the success layout, attaches SignupSuccessClickListener to the
 * btnSuccess button, hides the toolbar when paused and logs a screen view on start.
 */
package com.brisato.commercial_drivers.android.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.util.AnalyticsLogger
import app.errors.ScreenFragment
import com.brisato.commercial_drivers.android.R
import signup.SignupSuccessClickListener
import app.nav.ToolbarController

class SignupSuccessFragment : ScreenFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_signup_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val button = view.findViewById<Button>(R.id.btnSuccess)
        button.setOnClickListener(SignupSuccessClickListener(this))
    }

    /**
     * Nothing in this class shows the toolbar again, so its visibility on return depends on what
     * other screens set.
     */
    override fun onPause() {
        super.onPause()
        ToolbarController.hideToolbar(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        AnalyticsLogger.logScreenView(this,"SignupSuccess")
    }
}
