package ui.home.callbacks

import app.nav.NavControllerLookup
import bundles.ArgumentBuilder
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.home.HomeFragment

class OpenMapNavigation(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // Opens the map destination with fromHomeScreen set to true and no navigation options.
        val bundle = ArgumentBuilder.bundleOf("fromHomeScreen" to true)
        NavControllerLookup.findNavController(homeFragment).navigate(R.id.mapFragment, bundle, null)
    }
}
