/*
 * Shows the final screen of the forgot-password flow. It inflates the success layout, wires the
 * continue button to SuccessNavigationClickListener, and logs a screen view each time the fragment
 * starts.
 */
package com.brisato.commercial_drivers.android.ui.forgot_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.brisato.commercial_drivers.android.R
import app.errors.ScreenFragment
import app.forgotpassword.SuccessNavigationClickListener
import app.util.AnalyticsLogger

/**
 * Success fragment for the forgot password flow.
 */
class ForgotPasswordSuccessFragment : ScreenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_forgot_password_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no continueButton, the setOnClickListener call below throws.
        val button = view.findViewById<Button>(R.id.continueButton)
        button.setOnClickListener(SuccessNavigationClickListener(this))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning to this screen logs again.
        AnalyticsLogger.logScreenView(this, "ForgotPasswordSuccess")
    }
}
