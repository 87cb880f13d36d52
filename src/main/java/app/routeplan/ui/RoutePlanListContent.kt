package app.routeplan.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.brisato.commercial_drivers.android.service.StationSearchItem
import com.brisato.commercial_drivers.android.ui.route.createroute.CreateRouteFragment
import com.brisato.commercial_drivers.android.ui.route.createroute.EmptyRouteItem
import com.brisato.commercial_drivers.android.ui.route.createroute.RouteActionsItem
import com.brisato.commercial_drivers.android.ui.route.createroute.StopCountItem
import k9.e0_2

/**
 * Builds the lazy list in a fixed order: headers, the stops or an empty item, an optional
 * stop-count item, the actions, then an optional max-stops message.
 */
internal class RoutePlanListContent(
  private val list: MutableState<List<StationSearchItem>>,
  private val reorderableLazyListState: e0_2,
  private val fragment: CreateRouteFragment,
  private val isEditMode: MutableState<Boolean>,
  private val totalTripDuration: MutableState<String?>,
) : Function1<LazyListScope, Unit> {
  public override operator fun invoke(scope: LazyListScope) {
    scope.item(content = RoutePlanHeaders.headerContent)

    if (list.value.isNotEmpty()) {
      val stops = list.value
      // Keys come from the stop addresses. Lazy lists require unique keys, so two stops with the
      // same address cannot both be listed.
      scope.items(stops, key = StationAddressSelector()) { stop ->
        StopItems(stop, reorderableLazyListState, fragment, list, isEditMode)
      }
      // The count item appears only while editing and while another stop still fits.
      if (isEditMode.value && list.value.size < CreateRouteFragment.MAX_WAY_POINTS) {
        scope.item { StopCountItem(fragment, list) }
      }
    } else {
      scope.item { EmptyRouteItem(fragment) }
    }
    scope.item { RouteActionsItem(totalTripDuration, list, fragment) }
    // Exactly at the maximum in edit mode, the limit message takes the place of the count item.
    if (list.value.size == CreateRouteFragment.MAX_WAY_POINTS && isEditMode.value) {
      scope.item(content = RoutePlanHeaders.emptyContent)
    }
  }
}
