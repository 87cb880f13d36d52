/*
 * Builds the lazy list of the route-creation screen from the stop list and the edit flag. The
 * order is fixed: headers first, then either one row per stop or the empty-route item. After that
 * come an add-stop counter while in edit mode and under the limit, the total trip time for two or
 * more stops, and the limit notice when the list is full in edit mode.
 */
package app.routeplan.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.util.DurationFormat
import com.brisato.commercial_drivers.android.service.StationSearchItem
import com.brisato.commercial_drivers.android.ui.route.createroute.CreateRouteFragment
import com.brisato.commercial_drivers.android.ui.route.createroute.EmptyRouteItem
import com.brisato.commercial_drivers.android.ui.route.createroute.StopCountItem
import sh.calvin.reorderable.ReorderableLazyListState

internal class RoutePlanListContent(
  private val list: MutableState<List<StationSearchItem>>,
  private val reorderableLazyListState: ReorderableLazyListState,
  private val fragment: CreateRouteFragment,
  private val isEditMode: MutableState<Boolean>,
  private val totalTripDuration: MutableState<Int>,
) : Function1<LazyListScope, Unit> {
  public override operator fun invoke(scope: LazyListScope) {
    scope.item(content = RoutePlanHeaders.headerContent)

    if (list.value.isNotEmpty()) {
      val stops = list.value
      // Rows are keyed by stop address, so each row keeps its identity while the reorderable state
      // moves stops around.
      scope.items(stops, key = StationAddressSelector()) { stop ->
        StopItem(stop, reorderableLazyListState, fragment, list, isEditMode)
      }
      // The counter only shows while another stop still fits. At exactly MAX_WAY_POINTS it gives
      // way to the limit notice added below.
      if (isEditMode.value && list.value.size < CreateRouteFragment.MAX_WAY_POINTS) {
        scope.item(content = StopCountItem(fragment, list) as Any as @Composable LazyItemScope.() -> Unit)
      }
    } else {
      scope.item { EmptyRouteItem(fragment) }
    }
    // The trip's total time (the directions' legs), once there are two stops to drive between.
    if (list.value.size > 1) {
      // requireContext throws if the fragment is not attached when this item is composed.
      scope.item { TotalTripContent(DurationFormat.formatDuration(fragment.requireContext(), totalTripDuration.value))() }
    }
    if (list.value.size == CreateRouteFragment.MAX_WAY_POINTS && isEditMode.value) {
      scope.item(content = RoutePlanHeaders.maxWayPointsContent)
    }
  }
}
