/*
 * Click listener for one station row that passes the row's Station, not the search item wrapping
 * it, to the adapter's current selection callback.
 */
package app.filter

import android.view.View
import com.brisato.commercial_drivers.android.service.StationSearchItem

class StationClickListener(
    private val adapter: StationAdapter,
    private val station: StationSearchItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Select the station using the selection callback
        adapter.onStationSelected(station.station)
    }
}
