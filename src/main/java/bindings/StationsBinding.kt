package bindings

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.components.LocationCardView

/**
 * The view binding of fragment_stations: the top bar (back, search field and its clear button,
 * filter, route), the filter chips (their container, list and "clear all" card), the refresh button,
 * the station card carousel and the info card shown in its place when there is no station.
 */
class StationsBinding(
    val root: View,
    val backButton: View,
    val searchInput: EditText,
    val clearSearchButton: View,
    val filterButton: View,
    val routeButton: View,
    val container: FrameLayout,
    val chickletRecycler: RecyclerView,
    val clearAll: CardView,
    val refreshButton: View,
    val cardRecycler: RecyclerView,
    val infoCard: InfoCardBinding,
) {
    /** The included info card. */
    class InfoCardBinding(val root: LocationCardView)

    companion object {
        fun bind(view: View) = StationsBinding(
            view, view.findViewById(R.id.stations_back_button), view.findViewById(R.id.stations_search_input),
            view.findViewById(R.id.stations_clear_search_button), view.findViewById(R.id.stations_filter_button),
            view.findViewById(R.id.stations_route_button), view.findViewById(R.id.stations_chicklet_container),
            view.findViewById(R.id.stations_chicklet_recycler), view.findViewById(R.id.stations_clear_all),
            view.findViewById(R.id.stations_refresh_button), view.findViewById(R.id.stations_card_recycler),
            InfoCardBinding(view.findViewById(R.id.stations_info_card)),
        )
    }
}
