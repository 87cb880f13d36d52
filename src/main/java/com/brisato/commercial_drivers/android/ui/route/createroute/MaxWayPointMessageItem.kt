package com.brisato.commercial_drivers.android.ui.route.createroute
import N.*

import B.b_2
import N.l_2
import N.p0_2
import N.x1_2
import com.brisato.commercial_drivers.android.service.StationSearchItem
import routeui.SectionMessage
import textformat.wayPointCountText
import com.brisato.commercial_drivers.android.R

class MaxWayPointMessageItem(
    maxWayPoints: p0_2<Int>,
    stations: p0_2<List<StationSearchItem>>,
    val fragment: CreateRouteFragment
) : Function3<b_2, l_2, Int, Unit> {
    val maxWayPoints: x1_2<Int> = maxWayPoints
    val stations: x1_2<List<StationSearchItem>> = stations

    override fun invoke(scope: b_2, composer: l_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.q()) {
            composer.u()
        } else {
            val count = maxWayPoints.value
            val stationList = stations.value
            val message: String
            // The count text appears only when count is above 0 and there is more than one
            // station. For example, count 3 with one station shows the fixed string instead.
            if (count > 0) {
                if (stationList.size > 1) {
                    message = wayPointCountText(fragment.requireContext(), count)
                } else {
                    message = fragment.getString(R.string.total_waypoints_reached)
                }
            } else {
                // A count of 0 or below uses the same fixed string as the single-station case.
                message = fragment.getString(R.string.total_waypoints_reached)
            }
            SectionMessage(null, message, composer, 0)
        }
    }
}
