package app.profile.about

import app.nav.NavControllerLookup
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.profile.about.AboutFragment

class OpenLegalPrivacyAction(
    private val fragment: AboutFragment,
) : () -> Unit {
    override fun invoke() {
        // Same action as OpenTermsAction, but with no arguments and default options.
        NavControllerLookup.findNavController(fragment).navigate(R.id.action_about, null, null)
    }
}
