package app.profile.about

import androidx.core.os.bundleOf
import app.nav.NavControllerLookup
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.profile.about.AboutFragment

class OpenTermsAction(
    private val fragment: AboutFragment,
) : () -> Unit {
    override fun invoke() {
        // Passes isTnc = true; otherwise identical to OpenLegalPrivacyAction, which sends no
        // arguments.
        NavControllerLookup.findNavController(fragment)
            .navigate(R.id.action_about, bundleOf("isTnc" to true), null)
    }
}
