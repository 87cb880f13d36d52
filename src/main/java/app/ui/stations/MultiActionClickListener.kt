package app.ui.stations

import android.view.View
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.map.StationsFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Click listener shared by two actions, chosen by [actionType].
 */
class MultiActionClickListener(private val source: Any, private val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> NavHostFragment.findNavController(source as StationsFragment).navigate(R.id.directionsFragment, null, null)
            // Any other type was media3-ui's "None" text-track click (PlayerControlView internals),
            // which the shrinker merged into this class; the library handles its own clicks.
            else -> Unit
        }
    }
}
