/*
 * Pops the fragment's navigation back stack; AddStopOrCopyAddressAction schedules it after
 * handling a route stop.
 */
package app.ui.stations

import com.brisato.commercial_drivers.android.ui.map.StationsFragment
import androidx.navigation.fragment.NavHostFragment

class PopBackAction(
    val fragment: StationsFragment
) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
