/*
 * Renders a lazy-list item with one RouteButton. Its second argument is the current number of
 * stations, and its click handler is an OpenStopSearchFromButtonAction bound to the fragment.
 */
package com.brisato.commercial_drivers.android.ui.route.createroute
import androidx.compose.runtime.*

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import com.brisato.commercial_drivers.android.service.StationSearchItem
import routeui.RouteButton
import app.routeplan.ui.OpenStopSearchFromButtonAction

class StopCountItem(
    val fragment: CreateRouteFragment,
    stations: MutableState<List<StationSearchItem>>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    val stations: State<List<StationSearchItem>> = stations

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading stations.value here ties the item to the list State, so adding or removing a
            // stop recomposes it. An empty list passes 0.
            val stopCount = stations.value.size
            composer.startReplaceableGroup(1022906559)
            val fragmentChanged = composer.changed(fragment)
            var onClickValue = composer.rememberedValue()
            // Cached against the fragment only. The stop count is not captured, so a change in
            // count reuses the same handler.
            if (fragmentChanged || onClickValue === Composer.Empty) {
                onClickValue = OpenStopSearchFromButtonAction(fragment)
                composer.updateRememberedValue(onClickValue)
            }
            val onClick = onClickValue as Function0<*>
            composer.endReplaceableGroup()
            RouteButton(null, stopCount, null, true, onClick, composer, 3072, 5)
        }
    }
}
