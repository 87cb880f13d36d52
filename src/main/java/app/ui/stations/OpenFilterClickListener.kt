/*
 * Opens the filter screen through the stationsFragment-to-filterFragment navigation action,
 * passing no arguments, options or extras. The clicked view is ignored.
 */
package app.ui.stations

import android.view.View
import com.brisato.commercial_drivers.android.ui.map.StationsFragment
import androidx.navigation.fragment.NavHostFragment
import com.brisato.commercial_drivers.android.R

class OpenFilterClickListener(private val fragment: StationsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment).navigate(R.id.action_stationsFragment_to_filterFragment, null, null)
    }
}
