package com.brisato.commercial_drivers.android.ui.route.createroute
import N.*

import B.b_2
import N.l_2
import N.p0_2
import N.x1_2
import com.brisato.commercial_drivers.android.service.StationSearchItem
import routeui.RouteButton
import app.routeplan.ui.OpenStopSearchFromButtonAction

class StopCountItem(
    val fragment: CreateRouteFragment,
    stations: p0_2<List<StationSearchItem>>,
) : Function3<b_2, l_2, Int, Unit> {
    val stations: x1_2<List<StationSearchItem>> = stations

    override fun invoke(scope: b_2, composer: l_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.q()) {
            composer.u()
        } else {
            // stopCount is the current list size and is 0 when the list is empty.
            val stopCount = stations.value.size
            composer.e(1022906559)
            val fragmentChanged = composer.E(fragment)
            var onClickValue = composer.f()
            // The click handler depends only on the fragment, so changes to the station list never
            // rebuild it.
            if (fragmentChanged || onClickValue === l_2.a_2.a) {
                onClickValue = OpenStopSearchFromButtonAction(fragment)
                composer.A(onClickValue)
            }
            val onClick = onClickValue as Function0<*>
            composer.C()
            RouteButton(null, stopCount, null, true, onClick, composer, 3072, 5)
        }
    }
}
