/*
 * A landing-screen click listener that opens the email acquisition destination with no argument
 * bundle, so that screen gets no isTnc value; the clicked view is ignored.
 */
package app.onboarding

import android.view.View
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.landing.LandingFragment
import app.nav.findNavController

class OpenPrivacyClickListener(private val fragment: LandingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Same destination as OpenTermsClickListener, but passes no arguments.
        fragment.findNavController().navigate(R.id.action_landing_to_emailacquisition, null, null)
    }
}
