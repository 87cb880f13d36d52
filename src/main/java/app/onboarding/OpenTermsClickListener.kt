/*
 * A landing-screen click listener that opens the email acquisition destination with a bundle
 * holding isTnc = true and default navigation options; the clicked view is ignored.
 */
package app.onboarding

import android.view.View
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.landing.LandingFragment
import androidx.core.os.bundleOf
import app.nav.findNavController

class OpenTermsClickListener(private val fragment: LandingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Goes to the same destination as OpenPrivacyClickListener, but passes isTnc = true.
        fragment.findNavController().navigate(
                R.id.action_landing_to_emailacquisition,
                bundleOf("isTnc" to true), null)
    }
}
