package app.ui.stations

import android.view.View
import com.brisato.commercial_drivers.android.ui.map.StationsFragment
import androidx.navigation.fragment.NavHostFragment

class NavigateThirdClickListener(private val fragment: StationsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The destination is a literal id, with both other arguments null.
        NavHostFragment.findNavController(fragment).navigate(2131361924, null, null)
    }
}
