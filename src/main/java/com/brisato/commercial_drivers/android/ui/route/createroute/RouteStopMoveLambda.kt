/*
 * Acts as the suspend callback for a lazy-list drag move. It turns both item positions into list
 * indices and moves one stop inside the shared model's routeStations. After that it hands a
 * RouteReorderedAction to postDelayed and plays a haptic tick.
 */
package com.brisato.commercial_drivers.android.ui.route.createroute

import androidx.compose.foundation.lazy.LazyListItemInfo
import android.view.HapticFeedbackConstants
import android.view.View
import filter.RouteReorderedAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.ui.util.postDelayed

/**
 * Reorders a route stop via a drag-and-drop gesture.
 */
class RouteStopMoveLambda(
    private val fragment: CreateRouteFragment,
    private val view: View,
) : suspend (CoroutineScope, LazyListItemInfo, LazyListItemInfo) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope,
        fromStop: LazyListItemInfo,
        toStop: LazyListItemInfo,
    ) {
        // Item indices are one ahead of the positions in the stations list
        val fromIndex = fromStop.index - 1
        val toIndex = toStop.index - 1

        val viewModel = fragment.sharedModel
        viewModel.routeStations.update { stops ->
            stops.toMutableList().apply {
                // removeAt returns the removed stop, which add then inserts at toIndex. For
                // example, with [A,B,C,D], item 1 to item 3 gives 0 to 2: removing A leaves
                // [B,C,D], and the insert yields [B,C,A,D]. An index outside the list throws
                // IndexOutOfBoundsException.
                add(toIndex, removeAt(fromIndex))
            }
        }

        postDelayed(500L, RouteReorderedAction(viewModel))

        view.performHapticFeedback(HapticFeedbackConstants.SEGMENT_FREQUENT_TICK)
    }
}
