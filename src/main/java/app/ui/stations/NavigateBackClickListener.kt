package app.ui.stations

import android.view.View
import com.brisato.commercial_drivers.android.ui.map.StationsFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigates back in StationsFragment.
 */
class NavigateBackClickListener(private val fragment: StationsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Same call as PopBackAction, started from a view click.
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
