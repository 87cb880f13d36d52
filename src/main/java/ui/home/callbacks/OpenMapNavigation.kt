/*
 * Navigates the home fragment to the mapFragment destination with a bundle holding fromHomeScreen
 * = true and null navigation options, using NavControllerLookup's controller.
 */
package ui.home.callbacks

import app.nav.NavControllerLookup
import androidx.core.os.bundleOf
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.home.HomeFragment

class OpenMapNavigation(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val bundle = bundleOf("fromHomeScreen" to true)
        NavControllerLookup.findNavController(homeFragment).navigate(R.id.mapFragment, bundle, null)
    }
}
