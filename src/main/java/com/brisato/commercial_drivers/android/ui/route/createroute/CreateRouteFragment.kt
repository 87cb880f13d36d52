/*
 * Builds the route form as a ComposeView whose content is driven by four flows from
 * routeViewModel(): edit mode, saved route name, route duration and route stations. On each
 * composition those flows are collected into State objects and handed to LazyScreen, with
 * RouteSearchScreen as the footer and RoutePlanListContent as the list body. The list can be
 * reordered through a state built from the LazyListState and a remembered RouteStopMoveLambda. The
 * lifecycle callbacks set isPickingRouteStop to true in onStart and back to false in onDestroy,
 * where the edited route is also cleared.
 */
package com.brisato.commercial_drivers.android.ui.route.createroute
import androidx.compose.runtime.*
import androidx.compose.ui.platform.ComposeView

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.LocalView
import bridge.runtime.collectAsState
import bridge.bridge
import androidx.compose.runtime.Composer
import bridge.ui.stringResource
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.startup.SecurityInfoReader
import com.brisato.commercial_drivers.android.service.StationSearchItem
import components.LazyScreen
import kotlin.coroutines.EmptyCoroutineContext
import app.routeplan.ui.RoutePlanListContent
import base.BaseRouteFragment
import utils.activityAutoOrientation
import utils.lockPortrait
import bridge.foundation.rememberLazyListState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.brisato.commercial_drivers.android.R

class CreateRouteFragment : BaseRouteFragment() {

    companion object {
        @JvmField
        val MAX_WAY_POINTS: Int =
            SecurityInfoReader.appConfig.routePlan?.maxWayPoint ?: 5
    }

    /**
     * Left empty because this fragment builds its whole UI in onCreateView.
     */
    override fun setupViews() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stays null when the fragment has no context, so onCreateView returns no view in that
        // case.
        val composeView: ComposeView?
        if (context != null) {
            composeView = ComposeView(requireContext())
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it is
            // released together with the fragment's view.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The content lambda skips its body only when the low two bits of changed equal 2 and
            // the composer allows skipping. Otherwise every state is collected again and
            // LazyScreen is emitted.
            val content = { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fragment = this@CreateRouteFragment
                    val isEditMode = collectAsState(fragment.routeViewModel().editModeFlow, composer)
                    val title = collectAsState(fragment.routeViewModel().savedRouteNameFlow, composer)
                    // Duration starts at 0 and the station list starts empty until their flows
                    // emit, so the first pass renders with no stops and no duration.
                    val totalTripDuration = collectAsState(fragment.routeViewModel().routeDurationFlow, 0, null, composer, 2)
                    val routeStations = collectAsState(
                        fragment.routeViewModel().routeStationsFlow,
                        emptyList<StationSearchItem>(),
                        null,
                        composer,
                        2
                    )
                    val view = composer.consume(LocalView) as View
                    val listState = rememberLazyListState(composer)

                    // Every startReplaceableGroup(...) here is matched by a later endReplaceableGroup(). Adding or removing one without
                    // its partner breaks the pairing for all later calls.
                    composer.startReplaceableGroup(-1955424262)
                    val moveChanged = composer.changed(fragment) or composer.changedInstance(view)
                    var onMoveValue = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The move handler is rebuilt only when the fragment or the view instance
                    // changes, or on the first pass when nothing is stored yet. Otherwise the
                    // cached instance is passed to rememberReorderableLazyListState again.
                    if (moveChanged || onMoveValue === empty) {
                        onMoveValue = RouteStopMoveLambda(fragment, view)
                        composer.updateRememberedValue(onMoveValue)
                    }
                    val onMove = onMoveValue as Function4<*, *, *, *, *>
                    composer.endReplaceableGroup()

                    // Reorderable list state
                    val reorderState = composer.bridge { sh.calvin.reorderable.rememberReorderableLazyListState(listState, onMove = onMove as suspend kotlinx.coroutines.CoroutineScope.(androidx.compose.foundation.lazy.LazyListItemInfo, androidx.compose.foundation.lazy.LazyListItemInfo) -> Unit) }

                    composer.startReplaceableGroup(-1955408743)
                    var headline = title.value
                    // An empty saved name falls back to the create_route_title string. Any
                    // non-empty name is used unchanged.
                    if (headline.length == 0) {
                        headline = stringResource(R.string.create_route_title, composer)
                    }
                    composer.endReplaceableGroup()
                    // The footer wraps a RouteSearchScreen built from the current edit-mode and
                    // station states.
                    val footer = composableLambda(composer, -60747432, true, RouteSearchScreen(isEditMode, routeStations, fragment))
                    composer.startReplaceableGroup(-1955370216)
                    // The list body is rebuilt when any of its five inputs changes, or when no
                    // value has been stored yet.
                    val listChanged = composer.changed(routeStations) or composer.changed(reorderState) or
                            composer.changed(isEditMode) or composer.changed(fragment) or composer.changed(totalTripDuration)
                    var listContentValue = composer.rememberedValue()
                    if (listChanged || listContentValue === empty) {
                        listContentValue = RoutePlanListContent(routeStations, reorderState, fragment, isEditMode, totalTripDuration)
                        composer.updateRememberedValue(listContentValue)
                    }
                    val listContent = listContentValue as Function1<*, *>
                    composer.endReplaceableGroup()
                    LazyScreen(
                        fragment, headline, null, listState, null, 0L, false, false, null, null, null, null, null,
                        false, footer, listContent, composer, 1572864, 24576, 8154
                    )
                }
            }
            composeView.setContent(composableLambdaInstance(1762809729, true, content) as @androidx.compose.runtime.Composable () -> Unit)
        } else {
            composeView = null
        }
        return composeView
    }

    override fun onDestroy() {
        super.onDestroy()
        // The route being edited is cleared when the form goes, and the map no longer adds a picked
        // station to a route (isPickingRouteStop, read by AddStopOrCopyAddressAction).
        routeViewModel().clearEditedRoute()
        routeViewModel().isPickingRouteStop = false
    }

    override fun onResume() {
        super.onResume()
        // Both calls run on every resume rather than once, in this order: lockPortrait first, then
        // activityAutoOrientation with false.
        lockPortrait(requireActivity())
        activityAutoOrientation(requireActivity(), false)
    }

    override fun onStart() {
        super.onStart()
        // While the form is open, a station picked on the map is added to the route as a stop.
        routeViewModel().isPickingRouteStop = true
    }
}
