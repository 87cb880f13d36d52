package com.brisato.commercial_drivers.android.ui.route.createroute
import N.*
import androidx.compose.ui.k
import P0.*

import A.e0_2
import B.N_2
import N.H_2
import N.S_2
import N.l_2
import N.o1_2
import P0.p_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.startup.SecurityInfoReader
import com.brisato.commercial_drivers.android.service.StationSearchItem
import components.LazyScreen
import k9.U_2
import k9.V_2
import k9.W_2
import k9.X_2
import k9.c0_2
import k9.g0_2
import k9.v_2
import kotlin.coroutines.EmptyCoroutineContext
import routeui.BaseRouteFragment
import routeui.CreateRouteListContent
import utils.activityAutoOrientation
import utils.orientation
import w0.d1_2
import w0.k0_2
import w0.l0_2
import y.C_2

/**
 * MAX_WAY_POINTS is read once, when the class is first loaded. It falls back to 5 when the config
 * has no routePlan or no maxWayPoint.
 */
class CreateRouteFragment : BaseRouteFragment() {

    companion object {
        @JvmField
        val MAX_WAY_POINTS: Int =
            SecurityInfoReader.appConfig.routePlan?.maxWayPoint ?: 5
    }

    override fun setupViews() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This stays null when the fragment has no context, and onCreateView then returns null.
        val composeView: k0_2?
        if (context != null) {
            composeView = k0_2(requireContext())
            // The composition strategy is set before setContent so it governs the composition
            // created there.
            composeView.setViewCompositionStrategy(d1_2.a_2.a)
            val content = { composer: l_2, changed: Int ->
                if ((changed and 3) == 2 && composer.q()) {
                    composer.u()
                } else {
                    val fragment = this@CreateRouteFragment
                    // These four values are read as state, so a change in any of them reruns this
                    // lambda. Stations and the way-point message start from an empty list and 0.
                    val isSearching = o1_2.c(fragment.routeViewModel().isSearching, composer)
                    val title = o1_2.c(fragment.routeViewModel().title, composer)
                    val maxWayPoints = o1_2.d(fragment.routeViewModel().maxWayPointMessage, 0, null, composer, 2)
                    val routeStations = o1_2.d(
                        fragment.routeViewModel().routeStationList,
                        emptyList<StationSearchItem>(),
                        null,
                        composer,
                        2
                    )
                    val view = composer.y(w0.T_2.f_4) as View
                    val listState = N_2.a(composer)

                    // Every e(...) here is matched by a later C(). Adding or removing one without
                    // its partner breaks the pairing for all later calls.
                    composer.e(-1955424262)
                    val moveChanged = composer.E(fragment) or composer.k(view)
                    var onMoveValue = composer.f()
                    val empty = l_2.a_2.a
                    // The move handler is rebuilt only when the fragment or view is reported
                    // changed, or when nothing has been stored yet.
                    if (moveChanged || onMoveValue === empty) {
                        onMoveValue = StationMoveHandler(fragment, view, null)
                        composer.A(onMoveValue)
                    }
                    val onMove = onMoveValue as Function4<*, *, *, *>
                    composer.C()

                    // Reorderable list state
                    composer.e(-645045624)
                    val zeroDp = 0f
                    // The padding is zero on every side, so startPx, endPx, topPx and bottomPx
                    // below all come out as 0.
                    val padding = e0_2(zeroDp, zeroDp, zeroDp, zeroDp)
                    val autoScrollThreshold = v_2.a
                    composer.e(1347434754)
                    val pixelChanged = composer.E(listState)
                    var pixelValue = composer.f()
                    if (pixelChanged || pixelValue === empty) {
                        pixelValue = U_2(listState)
                        composer.A(pixelValue)
                    }
                    val pixelAmountProvider = pixelValue as Function0<*>
                    composer.C()
                    composer.e(996643712)
                    composer.e(773894976)
                    composer.e(-492369756)
                    var scrollScopeValue = composer.f()
                    // This coroutine scope is created only while the slot is empty, with no change
                    // check, so the same scope survives every later pass.
                    if (scrollScopeValue === empty) {
                        val scope = S_2.d(EmptyCoroutineContext, composer)
                        val holder = H_2(scope)
                        composer.A(holder)
                        scrollScopeValue = holder
                    }
                    composer.C()
                    val scrollScope = (scrollScopeValue as H_2).r
                    composer.C()
                    val pixelAmountState = o1_2.h(pixelAmountProvider, composer)
                    // The 100L literal is passed here and again in the scroller change check
                    // below. Change both together, or the scroller will not be rebuilt for a new
                    // duration.
                    val durationState = o1_2.h(100L, composer)
                    composer.e(1852585201)
                    val scrollerChanged = composer.E(listState) or composer.E(scrollScope) or composer.i(100L)
                    var scrollerValue = composer.f()
                    if (scrollerChanged || scrollerValue === empty) {
                        val scrollFunction = k9.k0_2(pixelAmountState, durationState)
                        scrollerValue = g0_2(listState, scrollScope as N8.e_2, scrollFunction)
                        composer.A(scrollerValue)
                    }
                    val scroller = scrollerValue as g0_2
                    composer.C()
                    composer.C()
                    val density = composer.y(l0_2.e_4) as P0.c_2
                    val thresholdPx = density.q0(autoScrollThreshold)
                    composer.e(773894976)
                    composer.e(-492369756)
                    var reorderScopeValue = composer.f()
                    // This is a second scope, separate from the scroll scope, and it is also
                    // created only once.
                    if (reorderScopeValue === empty) {
                        val scope = S_2.d(EmptyCoroutineContext, composer)
                        val holder = H_2(scope)
                        composer.A(holder)
                        reorderScopeValue = holder
                    }
                    composer.C()
                    val reorderScope = (reorderScopeValue as H_2).r
                    composer.C()
                    val onMoveState = o1_2.h(onMove, composer)
                    val layoutDirection = composer.y(l0_2.k_3) as p_2
                    val startPx = density.q0(androidx.compose.foundation.layout.c_2.c(padding, layoutDirection))
                    val endPx = density.q0(androidx.compose.foundation.layout.c_2.b(padding, layoutDirection))
                    val topPx = density.q0(zeroDp)
                    val bottomPx = density.q0(zeroDp)
                    val paddingPx = k9.a_2(startPx, endPx, topPx, bottomPx)
                    composer.e(1347466304)
                    val orientationChanged = composer.E(listState)
                    var orientationValue = composer.f()
                    if (orientationChanged || orientationValue === empty) {
                        orientationValue = V_2(listState)
                        composer.A(orientationValue)
                    }
                    val orientationProvider = orientationValue as Function0<*>
                    composer.C()
                    val orientationState = o1_2.f(orientationProvider)
                    val orientation = orientationState.value as C_2
                    composer.e(1347468972)
                    val scopeChanged = composer.E(reorderScope) or composer.E(listState)
                    val thresholdChanged = composer.g(autoScrollThreshold) or scopeChanged
                    val stateChanged = composer.E(padding) or thresholdChanged or
                            composer.E(scroller) or composer.E(orientation)
                    var reorderStateValue = composer.f()
                    // The reorder state is rebuilt when the scope, list state, threshold, padding,
                    // scroller or orientation changes. Otherwise the stored instance is reused.
                    if (stateChanged || reorderStateValue === empty) {
                        val orientationFunction: Function2<*, *, *> =
                            when ((orientationState.value as C_2).ordinal) {
                                0 -> W_2()
                                1 -> X_2()
                                else -> throw NoWhenBranchMatchedException()
                            }
                        val itemFinder = c0_2(listState)
                        reorderStateValue = k9.e0_2(
                            itemFinder,
                            reorderScope as N8.e_2,
                            onMoveState,
                            thresholdPx,
                            paddingPx,
                            scroller,
                            layoutDirection,
                            orientationFunction
                        )
                        composer.A(reorderStateValue)
                    }
                    val reorderState = reorderStateValue as k9.e0_2
                    composer.C()
                    composer.C()

                    composer.e(-1955408743)
                    var headline = title.value as String
                    // An empty title falls back to a fixed string resource.
                    if (headline.length == 0) {
                        headline = A0.d_2.a(2132017272, composer)
                    }
                    composer.C()
                    val footer = V.c_2.b(composer, -60747432, RouteSearchScreen(isSearching, routeStations, fragment))
                    composer.e(-1955370216)
                    // The list content is keyed on all five inputs, so a change to any of them
                    // replaces the lambda passed to LazyScreen.
                    val listChanged = composer.E(routeStations) or composer.E(reorderState) or
                            composer.E(isSearching) or composer.E(fragment) or composer.E(maxWayPoints)
                    var listContentValue = composer.f()
                    if (listChanged || listContentValue === empty) {
                        listContentValue = CreateRouteListContent(routeStations, reorderState, fragment, isSearching, maxWayPoints)
                        composer.A(listContentValue)
                    }
                    val listContent = listContentValue as Function1<*, *>
                    composer.C()
                    LazyScreen(
                        fragment, headline, null, listState, null, 0L, false, false, null, null, null, null, null,
                        false, footer, listContent, composer, 1572864, 24576, 8154
                    )
                }
            }
            composeView.setContent(V.a_2(1762809729, true, content))
        } else {
            composeView = null
        }
        return composeView
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is reset when the fragment is destroyed and the force-refresh flag is
        // cleared. onStart sets the flag again for the next visible period.
        routeViewModel().reset()
        routeViewModel().shouldForceRefresh = false
    }

    override fun onResume() {
        super.onResume()
        // orientation runs before auto-orientation is turned off. Keep this order.
        orientation(requireActivity())
        activityAutoOrientation(requireActivity(), false)
    }

    override fun onStart() {
        super.onStart()
        // Every start, including a return from the background, asks for a forced refresh.
        routeViewModel().shouldForceRefresh = true
    }
}
