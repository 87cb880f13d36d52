/*
 * Renders one lazy-list item: a SectionMessage whose text depends on the way point limit and on
 * the current station list. Both are read from State objects, so the item recomposes when either
 * changes.
 */
package com.brisato.commercial_drivers.android.ui.route.createroute
import androidx.compose.runtime.*

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import com.brisato.commercial_drivers.android.service.StationSearchItem
import routeui.SectionMessage
import textformat.wayPointCountText
import com.brisato.commercial_drivers.android.R

class MaxWayPointMessageItem(
    maxWayPoints: MutableState<Int>,
    stations: MutableState<List<StationSearchItem>>,
    val fragment: CreateRouteFragment
) : Function3<LazyItemScope, Composer, Int, Unit> {
    val maxWayPoints: State<Int> = maxWayPoints
    val stations: State<List<StationSearchItem>> = stations

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val count = maxWayPoints.value
            val stationList = stations.value
            val message: String
            // The count text is shown only when count > 0 and there are at least two stations. For
            // example, count 3 with two stations gives wayPointCountText. Count 3 with one
            // station, or count 0 with any list, gives total_waypoints_reached.
            if (count > 0) {
                if (stationList.size > 1) {
                    // requireContext() throws if the fragment is not attached at this point.
                    message = wayPointCountText(fragment.requireContext(), count)
                } else {
                    message = fragment.getString(R.string.total_waypoints_reached)
                }
            } else {
                message = fragment.getString(R.string.total_waypoints_reached)
            }
            SectionMessage(null, message, composer, 0)
        }
    }
}
