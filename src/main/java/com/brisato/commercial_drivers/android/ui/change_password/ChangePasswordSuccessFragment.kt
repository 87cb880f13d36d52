/*
 * Inflates the success layout and hands its button's clicks to ChangePasswordSuccessClickListener.
 * It also logs a screen view named ChangePasswordSuccess each time the fragment starts.
 */
package com.brisato.commercial_drivers.android.ui.change_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.changepassword.hilt.ChangePasswordSuccessClickListener
import app.changepassword.hilt.HiltChangePasswordSuccessFragment
import com.brisato.commercial_drivers.android.R
import app.util.AnalyticsLogger

class ChangePasswordSuccessFragment : HiltChangePasswordSuccessFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_change_password_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inflated layout must contain a Button with the id button for this lookup to find it.
        view.findViewById<Button>(R.id.button).setOnClickListener(ChangePasswordSuccessClickListener(this))
    }
    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, so returning to this screen
        // logs another view.
        AnalyticsLogger.logScreenView(this, "ChangePasswordSuccess")
    }
}
