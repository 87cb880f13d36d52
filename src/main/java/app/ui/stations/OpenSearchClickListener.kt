/*
 * Click listener that resolves the NavController from the fragment on every click and navigates to
 * R.id.searchFragment. Arguments, options and navigator extras are all null.
 */
package app.ui.stations

import android.view.View
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.map.StationsFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigates to the search destination from StationsFragment.
 */
class OpenSearchClickListener(private val fragment: StationsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment).navigate(R.id.searchFragment, null, null)
    }
}
