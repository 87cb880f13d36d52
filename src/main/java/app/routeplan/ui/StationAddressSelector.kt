/*
 * Maps a stop to its address string, which the route list uses as the key for stop rows.
 */
package app.routeplan.ui

import com.brisato.commercial_drivers.android.service.StationSearchItem

internal class StationAddressSelector : (StationSearchItem) -> String {
  public override operator fun invoke(it: StationSearchItem): String = it.address
}
