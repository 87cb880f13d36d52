/*
 * Navigates from the landing screen to the filters screen through the navigation action, with no
 * arguments or navigation options.
 */
package app.onboarding

import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.landing.LandingFragment
import app.nav.findNavController

class OpenFiltersAction(private val fragment: LandingFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(R.id.action_landing_to_filters, null, null)
    }
}
