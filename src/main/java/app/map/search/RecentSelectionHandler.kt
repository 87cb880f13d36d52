/*
 * Runs one of two callbacks chosen by kind. Kind 0 passes a tapped recent station to
 * SearchFragment.onStationPicked as a RECENT pick. Any other kind shifts a graphics layer sideways
 * by a reorderable list's previous drag offset.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.map.search

import app.filter.Station
import com.brisato.commercial_drivers.android.ui.map.search.SearchFragment
import androidx.compose.ui.graphics.GraphicsLayerScope
import sh.calvin.reorderable.ReorderableLazyListState

class RecentSelectionHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 0 reports the tapped station as a RECENT pick; other kinds cast target and value
        // differently.
        when (kind) {
            0 -> {
                val station = value as Station
                // A target that is not a SearchFragment throws ClassCastException.
                val fragment = target as SearchFragment
                fragment.onStationPicked(station, SearchStatus.RECENT)
            }
            else -> {
                val layer = value as GraphicsLayerScope
                val state = target as ReorderableLazyListState
                layer.translationX = state.previousDraggingItemOffset.value.x
            }
        }
    }
}
