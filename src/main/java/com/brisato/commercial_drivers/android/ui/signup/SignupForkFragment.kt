/*
 * Shows a screen offering two signup paths, and each of its two buttons hands this fragment to its
 * own click listener. The toolbar content is hidden on every resume, and a screen view is logged
 * on every start.
 */
package com.brisato.commercial_drivers.android.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.nav.ToolbarController
import app.util.AnalyticsLogger
import com.brisato.commercial_drivers.android.R
import app.errors.ImmersiveBaseFragment
import signup.SignupForkCardClickListener
import signup.SignupForkNoCardClickListener

class SignupForkFragment : ImmersiveBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_signup_fork, container, false)
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, so the toolbar content stays hidden even after another screen
        // has shown it.
        ToolbarController.setContentVisible(requireActivity(), false)
    }

    override fun onStart() {
        super.onStart()
        AnalyticsLogger.logScreenView(this, "SignupFork")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both IDs must exist in the inflated layout; otherwise the lookup yields null and
        // setOnClickListener throws.
        view.findViewById<Button>(R.id.signup_button_fork)
            .setOnClickListener(SignupForkCardClickListener(this))
        view.findViewById<Button>(R.id.signup_nocard_button)
            .setOnClickListener(SignupForkNoCardClickListener(this))
    }
}
