/*
 * Gson TypeToken that keeps the generic List<StationSearchItem> type, which type erasure would
 * otherwise drop.
 */
package app.ui.stations

import com.brisato.commercial_drivers.android.service.StationSearchItem
import com.google.gson.reflect.TypeToken

class StationSearchItemListType : TypeToken<List<StationSearchItem>>()
