/*
 * Runs one of two callbacks chosen by kind. Kind 0 writes a FilterState into the fragment's shared
 * model, which CurrentFilterStateSupplier reads back. Any other kind shifts a layer vertically by
 * the list's current drag offset.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.map.search

import app.filter.FilterState
import com.brisato.commercial_drivers.android.ui.map.search.SearchFragment
import androidx.compose.ui.graphics.GraphicsLayerScope
import sh.calvin.reorderable.ReorderableLazyListState

class SearchFilterChangeHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // kind picks the branch and the casts of target and value; a mismatched pair throws
        // ClassCastException.
        when (kind) {
            0 -> {
                // A null value fails this cast, so the shared state is never set to null here.
                val filter = value as FilterState
                val fragment = target as SearchFragment
                fragment.sharedModel.filterState.value = filter
            }
            else -> {
                val layer = value as GraphicsLayerScope
                val state = target as ReorderableLazyListState
                layer.translationY = state.draggingItemOffset.y
            }
        }
    }
}
