/*
 * Renders one reorderable station row: a StationItem whose shadow animates between a default and a
 * dragged elevation. It also gets a drag handle from the reorderable scope and a cached
 * RemoveStationAction for its station. Position, address, distance and edit mode are read fresh on
 * each call from the station and the shared State objects.
 */
package com.brisato.commercial_drivers.android.ui.route.createroute
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import com.brisato.commercial_drivers.android.service.StationSearchItem
import androidx.compose.ui.draw.shadow
import bridge.animation.animateDpAsState
import sh.calvin.reorderable.ReorderableCollectionItemScope
import routeui.StationItem
import ui.theme.Dimensions
import ui.theme.LocalDimensions

class StationReorderItem(
    val station: StationSearchItem,
    val fragment: CreateRouteFragment,
    stations: MutableState<List<StationSearchItem>>,
    isEditMode: MutableState<Boolean>
) : Function4<ReorderableCollectionItemScope, Boolean, Composer, Int, Unit> {
    val stations: State<List<StationSearchItem>> = stations
    val isEditMode: State<Boolean> = isEditMode

    override fun invoke(scope: ReorderableCollectionItemScope, isDragging: Boolean, composer: Composer, changed: Int) {
        val elevation: Float
        // Each branch uses its own group key, so the dragging and resting cases occupy different
        // groups. Both branches read Dimensions the same way.
        if (isDragging) {
            composer.startReplaceableGroup(1133999821)
            composer.startReplaceableGroup(-1754120712)
            val dimens = composer.consume(LocalDimensions) as Dimensions
            composer.endReplaceableGroup()
            elevation = dimens.draggedElevation.value
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1134002122)
            composer.startReplaceableGroup(-1754120712)
            val dimens = composer.consume(LocalDimensions) as Dimensions
            composer.endReplaceableGroup()
            elevation = dimens.defaultElevation.value
            composer.endReplaceableGroup()
        }
        // Animating toward the chosen elevation makes the shadow change gradually rather than
        // jumping when a drag starts or ends.
        val animatedElevation = animateDpAsState(elevation, null, composer, 0, 14)
        val modifier = Modifier.shadow(
            animatedElevation.value
        )
        // indexOf matches by equals on the current list, so the index follows reordering. A
        // station that is not in the list gives -1.
        val index = stations.value.indexOf(station)
        val address = station.address
        val distance = station.distance
        val editing = isEditMode.value
        val dragModifier = with(scope) { Modifier.draggableHandle() }
        composer.startReplaceableGroup(1134018837)
        // The remove handler is rebuilt when the fragment or this row's station changes, so it
        // always targets the station this row shows.
        val removeChanged = composer.changed(fragment) or composer.changed(station)
        var onRemoveValue = composer.rememberedValue()
        if (removeChanged || onRemoveValue === Composer.Empty) {
            onRemoveValue = RemoveStationAction(fragment, station)
            composer.updateRememberedValue(onRemoveValue)
        }
        val onRemove = onRemoveValue as Function0<*>
        composer.endReplaceableGroup()
        StationItem(modifier, index, address, distance, null, editing, false, dragModifier, onRemove, composer, 0)
    }
}
