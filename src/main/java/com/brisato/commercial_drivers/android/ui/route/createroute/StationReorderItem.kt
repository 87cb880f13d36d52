package com.brisato.commercial_drivers.android.ui.route.createroute
import N.*
import androidx.compose.ui.a_2
import androidx.compose.ui.b
import P0.*

import N.l_2
import N.p0_2
import N.x1_2
import com.brisato.commercial_drivers.android.service.StationSearchItem
import app.ui.shadow.o_2
import k9.m_2
import k9.*
import routeui.StationItem
import ui.theme.Dimensions
import ui.theme.LocalDimensions

class StationReorderItem(
    val station: StationSearchItem,
    val fragment: CreateRouteFragment,
    stations: p0_2<List<StationSearchItem>>,
    isEditMode: p0_2<Boolean>
) : Function4<n_2, Boolean, l_2, Int, Unit> {
    val stations: x1_2<List<StationSearchItem>> = stations
    val isEditMode: x1_2<Boolean> = isEditMode

    override fun invoke(scope: n_2, isDragging: Boolean, composer: l_2, changed: Int) {
        val elevation: Float
        // A row being dragged uses draggedElevation, and every other row uses defaultElevation.
        // The change between them is animated below.
        if (isDragging) {
            composer.e(1133999821)
            composer.e(-1754120712)
            val dimens = composer.y(LocalDimensions) as Dimensions
            composer.C()
            elevation = dimens.draggedElevation.value
            composer.C()
        } else {
            composer.e(1134002122)
            composer.e(-1754120712)
            val dimens = composer.y(LocalDimensions) as Dimensions
            composer.C()
            elevation = dimens.defaultElevation.value
            composer.C()
        }
        val animatedElevation = w.g_2.a(elevation, null, composer, 0, 14)
        val modifier = o_2.a(
            androidx.compose.ui.d_2.a_2.b,
            (animatedElevation.value as P0.f_2).r,
            0L,
            0L,
            30
        )
        // indexOf gives -1 when the station is no longer in the list. With duplicates it gives the
        // first match's index.
        val index = stations.value.indexOf(station)
        val address = station.address
        val distance = station.distance
        val editing = isEditMode.value
        val dragModifier = scope.a(true, null, k9.l_2(), m_2())
        composer.e(1134018837)
        val removeChanged = composer.E(fragment) or composer.E(station)
        var onRemoveValue = composer.f()
        // The remove handler is rebuilt only when fragment or station changes, so each row removes
        // its own station.
        if (removeChanged || onRemoveValue === l_2.a_2.a) {
            onRemoveValue = RemoveStationAction(fragment, station)
            composer.A(onRemoveValue)
        }
        val onRemove = onRemoveValue as Function0<*>
        composer.C()
        StationItem(modifier, index, address, distance, null, editing, false, dragModifier, onRemove, composer, 0)
    }
}
