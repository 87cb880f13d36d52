package app.routeplan.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.StationSearchItem
import com.brisato.commercial_drivers.android.ui.route.createroute.CreateRouteFragment
import com.brisato.commercial_drivers.android.ui.route.createroute.StationReorderItem
import routeui.SectionMessage
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import androidx.compose.runtime.MutableState

// The route form's list pieces that RoutePlanHeaders and RoutePlanListContent call.

/** An upper-cased section title with its test tag. */
@Composable
internal fun SectionHeader(modifier: Modifier?, text: String, tag: String) =
    SectionHeaderContent(modifier ?: Modifier, tag, text)()

/** The route's start: the device's current location. */
@Composable
internal fun CurrentLocationSection(modifier: Modifier?) = currentLocationSection(modifier ?: Modifier)

/** Shown instead of the add-stop row once the route has the configured maximum of stops. */
@Composable
internal fun MaxWayPointsMessage(modifier: Modifier?) {
    val message = stringResource(R.string.total_waypoints_reached)
    SectionMessage(modifier, message, currentComposer, 0)
}

/** One stop, draggable by its handle to another place in the route (keyed by its address). */
@Composable
internal fun LazyItemScope.StopItem(
    stop: StationSearchItem,
    state: ReorderableLazyListState,
    fragment: CreateRouteFragment,
    list: State<List<StationSearchItem>>,
    isEditMode: State<Boolean>,
) {
    ReorderableItem(state, key = stop.address) { isDragging ->
        StationReorderItem(stop, fragment, list as MutableState<List<StationSearchItem>>, isEditMode as MutableState<Boolean>)
            .invoke(this, isDragging, currentComposer, 0)
    }
}
