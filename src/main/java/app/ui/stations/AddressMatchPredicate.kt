/*
 * Matches any StationSearchItem whose address equals the stored item's address.
 */
package app.ui.stations

import com.brisato.commercial_drivers.android.service.StationSearchItem

class AddressMatchPredicate(
    val stationSearchItem: StationSearchItem,
) : (StationSearchItem) -> Boolean {
    override fun invoke(stationSearchItem: StationSearchItem): Boolean {
        // The label selects the stored item, since the parameter shadows it.
        return stationSearchItem.address == this@AddressMatchPredicate.stationSearchItem.address
    }
}
