package app.ui.stations

import android.view.View
import com.brisato.commercial_drivers.android.ui.map.StationsFragment
import app.nav.U_2
import g3.p

/**
 * Navigates back in StationsFragment.
 */
class NavigateBackClickListener(private val fragment: StationsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Same call as PopBackAction, started from a view click.
        U_2.a(fragment).p()
    }
}
