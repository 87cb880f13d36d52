/*
 * Handles the map button on the nearest-stations holder fragment by choosing one navigation step
 * from the fragment's flags.
 */
package app.filter

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.stations.NearestStationHolderFragment

class MapNavigationClickListener(private val fragment: NearestStationHolderFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val bundle = bundleOf(
            "toMapScreen" to true
        )

        // The checks run in this order and only the first match acts. It pops back when
        // mapNavigation() asks for it. Otherwise it navigates with toMapScreen=true, to the
        // station screen when opened from the map or to home when opened from home. If none holds,
        // the click does nothing.
        if (fragment.mapNavigation().shouldPopBack) {
            fragment.findNavController().popBackStack()
        } else if (fragment.fromMapScreen) {
            fragment.findNavController().navigate(R.id.stationNearestFragment, bundle, null)
        } else if (fragment.fromHomeScreen) {
            fragment.findNavController().navigate(R.id.action_stationsNearestFragment_to_homeFragment, bundle, null)
        }
    }
}
