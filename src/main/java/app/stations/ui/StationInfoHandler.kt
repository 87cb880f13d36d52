/*
 * Turns nullable station details into three lists of rows for the fragment's adapters, and does
 * nothing for null. Service items and extra items are sorted into available and unavailable by one
 * rule. Each day's hours become a row with a duration text. Each list then replaces an adapter's
 * items, followed by a full refresh.
 */
package app.stations.ui

import app.filter.AppContext
import app.util.DurationFormat
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.ItemModel
import com.brisato.commercial_drivers.android.ui.stations.StationMoreInfo
import com.brisato.commercial_drivers.android.ui.stations.moreinfo.NearestStationMoreInfoFragment

class StationInfoHandler(val fragment: NearestStationMoreInfoFragment) :
    (StationMoreInfo?) -> Unit {

    override fun invoke(stationInfo: StationMoreInfo?) {
        if (stationInfo != null) {
            val availableServices = mutableListOf<ItemModel>()
            val unavailableServices = mutableListOf<ItemModel>()
            val openHours = mutableListOf<ItemModel>()

            for (service in stationInfo.services) {
                for (item in service.serviceItems) {
                    // An item counts as available only when isAvailable equals 24; any other value
                    // puts it in the unavailable list.
                    if (item.isAvailable == 24)
                        availableServices.add(ItemModel(item.itemName))
                    else
                        unavailableServices.add(ItemModel(item.itemName))
                }
            }
            // A null list is skipped. Its items are added after all service items.
            stationInfo.moreInformation?.let {
                for (item in it) {
                    if (item.isAvailable == 24)
                        availableServices.add(ItemModel(item.itemName))
                    else
                        unavailableServices.add(ItemModel(item.itemName))
                }
            }
            for (hours in stationInfo.hours) {
                val day = hours.day
                // Trimming lets padded text parse in toIntOrNull, which rejects spaces.
                val openHour = hours.openHour?.let {
                    it.trim()
                }.toString()

                val closeHour = hours.closeHour?.let {
                    it.trim()
                }.toString()

                // A null hour (a day the station is closed) reads "null" here: no number, no time.
                val durationString =
                    if (openHour.toIntOrNull() == closeHour.toIntOrNull() && openHour.toIntOrNull() == 0) {
                        // Chosen only when both hours parse to 0, e.g. "0" and " 0 ". Two nulls
                        // compare equal as null but are not 0, so they take the formatted branch.
                        AppContext.context.getString(R.string._24_hours)
                    } else
                        DurationFormat.formatClockTime(openHour) +
                                " - " +
                                DurationFormat.formatClockTime(closeHour)

                // A row with a value, so the adapter shows its value view for each day.
                openHours.add(ItemModel(day, durationString))
            }

            // Assigning items alone does not tell the RecyclerView anything, so each assignment is
            // followed by notifyDataSetChanged, which rebinds every row.
            fragment.availableServicesAdapter.items = availableServices
            fragment.availableServicesAdapter.notifyDataSetChanged()

            fragment.unavailableServicesAdapter.items = unavailableServices
            fragment.unavailableServicesAdapter.notifyDataSetChanged()

            fragment.hoursAdapter.items = openHours
            fragment.hoursAdapter.notifyDataSetChanged()
        }
    }
}
