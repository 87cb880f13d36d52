/*
 * Renders a lazy-list item holding two RouteButtons whose click handlers are
 * OpenStopSearchFromEmptyAction and OpenStopSearchAction, both built from the fragment. The first
 * button is passed false and the second true as the fourth argument.
 */
package com.brisato.commercial_drivers.android.ui.route.createroute
import androidx.compose.runtime.*

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.routeplan.ui.OpenStopSearchAction
import app.routeplan.ui.OpenStopSearchFromEmptyAction
import routeui.RouteButton

class RouteActionsItem(
    val fragment: CreateRouteFragment
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the whole item only when changed masked with 0x11 equals 16 and the composer
        // allows skipping. Otherwise both buttons are emitted.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The two buttons are passed index 0 and 1. Each has its own startReplaceableGroup(...)/endReplaceableGroup() pair and a
            // handler cached against fragment.
            composer.startReplaceableGroup(457048016)
            val firstChanged = composer.changed(fragment)
            var firstValue = composer.rememberedValue()
            // Composer.Empty marks a slot with nothing stored yet, and the same sentinel is reused
            // for the second button's check.
            val empty = Composer.Empty
            if (firstChanged || firstValue === empty) {
                firstValue = OpenStopSearchFromEmptyAction(fragment)
                composer.updateRememberedValue(firstValue)
            }
            val onFirstClick = firstValue as Function0<*>
            composer.endReplaceableGroup()
            RouteButton(null, 0, null, false, onFirstClick, composer, 48, 13)

            composer.startReplaceableGroup(457056528)
            val secondChanged = composer.changed(fragment)
            var secondValue = composer.rememberedValue()
            // Keyed on fragment alone, like the first handler, so both handlers are replaced
            // together when a new fragment instance arrives.
            if (secondChanged || secondValue === empty) {
                secondValue = OpenStopSearchAction(fragment)
                composer.updateRememberedValue(secondValue)
            }
            val onSecondClick = secondValue as Function0<*>
            composer.endReplaceableGroup()
            RouteButton(null, 1, null, true, onSecondClick, composer, 3120, 5)
        }
    }
}
