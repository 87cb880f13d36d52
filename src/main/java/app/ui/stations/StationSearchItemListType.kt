package app.ui.stations

import com.brisato.commercial_drivers.android.service.StationSearchItem

/**
 * A named subclass keeps List<StationSearchItem> in its generic supertype at runtime, which
 * erasure would drop from a plain type argument.
 */
class StationSearchItemListType : i7.a_2<List<StationSearchItem>>()
