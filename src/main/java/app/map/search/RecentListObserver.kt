/*
 * Renders the recent-stations section from each emitted station list: the spinner is always
 * hidden, an empty list shows the empty text and clears the adapter, and a non-empty one shows the
 * list and gives the adapter one display item per station.
 */
package app.map.search

import bindings.emptyText
import bindings.root
import app.filter.Station
import app.ui.util.makeInvisible
import app.ui.util.show
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.StationSearchItem
import com.brisato.commercial_drivers.android.ui.map.search.SearchFragment

class RecentListObserver(
    private val fragment: SearchFragment,
) : (List<Station>) -> Unit {
    override fun invoke(stations: List<Station>) {
        with(fragment.binding.recentList) {
            progress.makeInvisible()
            if (stations.isEmpty()) {
                list.makeInvisible()
                emptyText.show()
                fragment.recentAdapter.setItems(emptyList())
            } else {
                list.show()
                emptyText.makeInvisible()
                // A missing address line falls back to the empty-address string, and distance is
                // drivingDistance plus " km", so 7 gives "7 km".
                val items = stations.map { station ->
                    val address = station.location.addressLine ?: fragment.getString(R.string.station_search_item_address_empty)
                    val distance = "${station.drivingDistance} km"
                    StationSearchItem(
                        address = address,
                        distance = distance,
                        station = station,
                    )
                }
                fragment.recentAdapter.setItems(items)
            }
        }
    }
}
