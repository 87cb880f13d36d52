package com.brisato.commercial_drivers.android.ui.route.createroute
import N.*

import B.b_2
import N.l_2
import app.routeplan.ui.OpenStopSearchAction
import app.routeplan.ui.OpenStopSearchFromEmptyAction
import routeui.RouteButton

class RouteActionsItem(
    val fragment: CreateRouteFragment
) : Function3<b_2, l_2, Int, Unit> {
    override fun invoke(scope: b_2, composer: l_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.q()) {
            composer.u()
        } else {
            // The two buttons are passed index 0 and 1. Each has its own e(...)/C() pair and a
            // handler cached against fragment.
            composer.e(457048016)
            val firstChanged = composer.E(fragment)
            var firstValue = composer.f()
            val empty = l_2.a_2.a
            if (firstChanged || firstValue === empty) {
                firstValue = OpenStopSearchFromEmptyAction(fragment)
                composer.A(firstValue)
            }
            val onFirstClick = firstValue as Function0<*>
            composer.C()
            // The first button passes false in the fourth argument, and the second passes true.
            RouteButton(null, 0, null, false, onFirstClick, composer, 48, 13)

            composer.e(457056528)
            val secondChanged = composer.E(fragment)
            var secondValue = composer.f()
            if (secondChanged || secondValue === empty) {
                secondValue = OpenStopSearchAction(fragment)
                composer.A(secondValue)
            }
            val onSecondClick = secondValue as Function0<*>
            composer.C()
            RouteButton(null, 1, null, true, onSecondClick, composer, 3120, 5)
        }
    }
}
