/*
 * Click listener that looks up the fragment's NavController at click time and navigates to
 * R.id.directionsFragment. It passes no arguments, options or extras and ignores the clicked view.
 */
package app.ui.stations

import android.view.View
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.map.StationsFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigates to the directions destination from StationsFragment.
 */
class NavigateClickListener(private val fragment: StationsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment).navigate(R.id.directionsFragment, null, null)
    }
}
