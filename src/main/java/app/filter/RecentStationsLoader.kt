/*
 * Copies the station out of each saved search item, in order, into recentStations; unlike the
 * other loaders it runs synchronously.
 */
package app.filter

import com.brisato.commercial_drivers.android.service.StationSearchItem

class RecentStationsLoader(
    private val viewModel: NearbyStationsViewModel
) {

    fun load() {
        val items =
            viewModel.stationRepository.getStationSearchItems()

        val stations =
            ArrayList<Station>(items.size)

        for (item in items) {
            stations.add(item.station)
        }

        viewModel.recentStations.value = stations
    }
}
