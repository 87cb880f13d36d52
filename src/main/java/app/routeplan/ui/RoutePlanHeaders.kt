/*
 * Holds two fixed lazy-list item bodies. The first is the header block: the starting-point title,
 * the current-location section and the route-plan title. The second is the notice that the route
 * list adds once the stop limit is reached in edit mode.
 */
package app.routeplan.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brisato.commercial_drivers.android.R

internal object RoutePlanHeaders {
  public val headerContent: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(null, stringResource(R.string.trip_starting_point), "headerStartingPoint")
    CurrentLocationSection(null)
    SectionHeader(null, stringResource(R.string.route_plan), "headerRoutePlan")
  }

  public val maxWayPointsContent: @Composable LazyItemScope.() -> Unit = {
    MaxWayPointsMessage(null)
  }
}
