package app.ui.stations

import android.view.View
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.map.StationsFragment
import app.nav.U_2
import g3.m

/**
 * Navigates to the search destination from StationsFragment.
 */
class OpenSearchClickListener(private val fragment: StationsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Passes the search destination id, with both other arguments null.
        U_2.a(fragment).m(R.id.searchFragment, null, null)
    }
}
