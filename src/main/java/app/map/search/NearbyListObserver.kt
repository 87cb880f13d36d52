/*
 * Acts as a shared callback whose behavior is picked by the kind given at construction, casting
 * the untyped target and value to match. Kind 0 renders a station list into the nearby section as
 * display items; every other kind runs the default Done keyboard action and then clears focus. The
 * caller must pair kind, target and value to suit the casts.
 */
package app.map.search
import bindings.emptyText
import bindings.root
import androidx.compose.ui.text.input.ImeAction

import androidx.compose.ui.focus.FocusManager
import app.filter.Station
import app.ui.util.makeInvisible
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.StationSearchItem
import com.brisato.commercial_drivers.android.ui.map.search.SearchFragment
import androidx.compose.foundation.text.KeyboardActionScope

class NearbyListObserver(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val stations = value as List<Station>
                val fragment = target as SearchFragment
                with(fragment.binding.nearbyList) {
                    // The spinner is hidden for both empty and filled results.
                    progress.makeInvisible()
                    if (stations.isEmpty()) {
                        fragment.nearbyAdapter.setItems(emptyList())
                    } else {
                        // Each station becomes one item; a missing address line falls back to the
                        // empty-address string.
                        val items = stations.map { station ->
                            val address = station.location.addressLine ?: fragment.getString(R.string.station_search_item_address_empty)
                            // drivingDistance is printed as-is with a km suffix, so a value of 12
                            // gives "12 km".
                            val distance = "${station.drivingDistance} km"
                            StationSearchItem(
                                address = address,
                                distance = distance,
                                station = station,
                            )
                        }
                        fragment.nearbyAdapter.setItems(items)
                    }
                }
            }
            else -> {
                val scope = value as KeyboardActionScope
                val focusManager = target as FocusManager
                scope.defaultKeyboardAction(ImeAction.Done)
                // Passing false clears focus without forcing it.
                focusManager.clearFocus(false)
            }
        }
    }
}
