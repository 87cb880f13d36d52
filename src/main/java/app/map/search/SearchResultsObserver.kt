/*
 * Serves as a multi-purpose callback chosen by the kind given at construction, casting target and
 * value per branch. Kind 0 renders search results into the search list, toggling between list and
 * empty text and filling the adapter; kind 1 sets a graphics layer's vertical translation from a
 * reorderable list's previous dragging offset; other kinds do nothing. The file-level Suppress
 * lets the code reach members Kotlin would otherwise reject as invisible.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.map.search

import bindings.emptyText
import bindings.root
import app.filter.Station
import app.ui.util.makeInvisible
import app.ui.util.show
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.StationSearchItem
import com.brisato.commercial_drivers.android.ui.map.search.SearchFragment
import androidx.compose.ui.graphics.GraphicsLayerScope
import sh.calvin.reorderable.ReorderableLazyListState

class SearchResultsObserver(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val stations = value as List<Station>
                val fragment = target as SearchFragment
                with(fragment.binding.searchList) {
                    // The spinner is hidden first, whatever the result count.
                    progress.makeInvisible()
                    if (stations.isEmpty()) {
                        list.makeInvisible()
                        emptyText.show()
                        fragment.searchAdapter.setItems(emptyList())
                    } else {
                        list.show()
                        emptyText.makeInvisible()
                        // Each item uses the address line or the empty-address string, and a
                        // drivingDistance of 5 shows as "5 km".
                        val items = stations.map { station ->
                            val address = station.location.addressLine ?: fragment.getString(R.string.station_search_item_address_empty)
                            val distance = "${station.drivingDistance} km"
                            StationSearchItem(
                                address = address,
                                distance = distance,
                                station = station,
                            )
                        }
                        fragment.searchAdapter.setItems(items)
                    }
                }
            }
            1 -> {
                val layer = value as GraphicsLayerScope
                val state = target as ReorderableLazyListState
                // Only the y component is applied, so the layer moves vertically and its x
                // translation is left unchanged.
                layer.translationY = state.previousDraggingItemOffset.value.y
            }
            // (Kind 2, a password field's focus handler the shrinker merged here, has no caller.)
            else -> Unit
        }
    }
}
