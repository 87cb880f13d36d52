package app.ui.stations

import com.brisato.commercial_drivers.android.ui.map.StationsFragment
import app.nav.U_2
import g3.p

class PopBackAction(
    val fragment: StationsFragment
) : () -> Unit {
    override fun invoke() {
        // Same call as NavigateBackClickListener, started without a view.
        U_2.a(fragment).p()
    }
}
