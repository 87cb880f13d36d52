/*
 * Transition screen that shows a progress layout and logs a screen view on start. Once its view
 * exists, it schedules SignupProgressNavigateTask to run on the view's handler two seconds later.
 */
package com.brisato.commercial_drivers.android.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.AnalyticsLogger
import app.errors.ScreenFragment
import com.brisato.commercial_drivers.android.R
import signup.SignupProgressNavigateTask

class SignupProgressFragment : ScreenFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.signup_progress_fragment, container, false)
    }

    /**
     * Each new view posts its own delayed task, so a recreated view starts another wait.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Continue after a 2 second delay
        view.postDelayed(SignupProgressNavigateTask(this), 2000)
    }

    override fun onStart() {
        super.onStart()
        AnalyticsLogger.logScreenView(this,"SignupProgress")
    }
}
