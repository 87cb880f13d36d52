/*
 * Composes one saved-route card. It takes the route from the snapshot list by slot index and
 * builds its title and its duration-and-stops text. It works out its position from the live list
 * state. It then passes remembered select and remove callbacks from the fragment to
 * SavedRouteCard.render. The change flags let recomposition skip the item.
 */
package app.routes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import com.brisato.commercial_drivers.android.ui.route.RoutePlanningFragment
import com.brisato.commercial_drivers.android.ui.route.removeRouteAction
import com.brisato.commercial_drivers.android.ui.route.selectRouteAction
import app.util.DurationFormat
import com.brisato.commercial_drivers.android.R

internal class RouteListItemContent(private val routes : List<SavedRoute>, private val fragment : RoutePlanningFragment, listState : MutableState<*>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    private val listState : State<*> = listState

    override fun invoke(itemScope : LazyItemScope, itemIndex : Int, composer : Composer, changedFlags : Int) {
        var flags : Int
        // Bits 14 hold itemScope's change state, where 0 means unknown. In that case the composer
        // is asked, and 4 (changed) or 2 (same) is recorded.
        flags = changedFlags and 14
        val dirty = if (flags == 0) {
            changedFlags or if (composer.changed(itemScope)) 4 else 2
        } else {
            changedFlags
        }
        // Bits 112 do the same for itemIndex, recording 32 (changed) or 16 (same).
        flags = changedFlags and 112
        val dirtyWithIndex = if (flags == 0) {
            ((if (!composer.changed(itemIndex)) 16 else 32) or dirty)
        } else {
            dirty
        }
        // Skips only when the masked flags equal 146, which needs bit 128 from changedFlags. For
        // example, changedFlags 0 with both inputs unchanged gives 18, and 18 and 0x2db is 18, so
        // the body runs.
        if ((dirtyWithIndex and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val savedRoute = routes.get(itemIndex)
            composer.startReplaceableGroup(1865534703)
            val items = listState.value as List<SavedRoute>
            // This is the position in the live list, or -1 if the route has left it. The route is
            // current when it is the last entry, which is the newest one since addRoute appends.
            val index = items.indexOf(savedRoute)
            val title = savedRoute.name
            val context = fragment.requireContext()
            // The duration text and the stops count are joined with no separator.
            val body = StringBuilder().append(DurationFormat.formatDuration(context, savedRoute.duration)).append(fragment.getString(R.string.stops_count, savedRoute.stations.size.toString())).toString()
            val current = (savedRoute == (listState.value as List<SavedRoute>).lastOrNull())
            composer.startReplaceableGroup(1445658489)
            val fragmentChanged = composer.changed(fragment)
            val changed = composer.changedInstance(savedRoute)
            var rememberedValue = composer.rememberedValue()
            // Rebuilt only when the fragment or route instance changes or nothing is remembered
            // yet. Each callback has its own group.
            if (changed or fragmentChanged || rememberedValue == Composer.Empty) {
                rememberedValue = fragment.selectRouteAction(savedRoute)
                composer.updateRememberedValue(rememberedValue)
            }
            val onSelect = rememberedValue as Function0<Unit>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1445665623)
            val fragmentChanged2 = composer.changed(fragment)
            val changed2 = composer.changedInstance(savedRoute)
            var rememberedValue2 = composer.rememberedValue()
            if (changed2 or fragmentChanged2 || rememberedValue2 == Composer.Empty) {
                rememberedValue2 = fragment.removeRouteAction(savedRoute)
                composer.updateRememberedValue(rememberedValue2)
            }
            val onRemove = rememberedValue2 as Function0<Unit>
            composer.endReplaceableGroup()
            SavedRouteCard.render(null, index, title, body, null, current, onSelect, onRemove, composer, 0)
            composer.endReplaceableGroup()
        }
    }
}
