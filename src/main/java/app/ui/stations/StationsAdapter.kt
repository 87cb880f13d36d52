/*
 * Shows nearby stations as LocationCardViews, one card per entry in stations. Binding picks one of
 * three looks. An error card with a CTA appears when the list is only DUMMY_STATION and
 * showingError is true. A no-stations card appears for an empty list. Otherwise a normal card
 * shows the title, distance, address and hours. Normal-card buttons go through small action
 * objects that call the constructor's lambdas with the bound station.
 */
package app.ui.stations

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.filter.NearbyStation
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.Hours
import com.brisato.commercial_drivers.android.service.Location
import com.brisato.commercial_drivers.android.ui.components.LocationCardView

/**
 * The nearby stations' adapter.
 */
class StationsAdapter(
    val context: Context,
    var stations: MutableList<NearbyStation>,
    val directionButtonTitle: String,
    val onOpenSettings: () -> Unit,
    val onDirections: (station: NearbyStation) -> Unit,
    val onServices: (station: NearbyStation) -> Unit,
    val onCtaClick: () -> Unit,

    ) : RecyclerView.Adapter<StationsAdapter.StationViewHolder>() {

    /**
     * Starts true, so a list of only DUMMY_STATION shows the error card; when false, that
     * placeholder is bound like a normal station.
     */
    var showingError = true

    /**
     * Holds only the card; all content is set in onBindViewHolder.
     */
    class StationViewHolder(val cardView: LocationCardView) : RecyclerView.ViewHolder(cardView)

    override fun getItemCount(): Int {
        return stations.size
    }

    override fun onBindViewHolder(viewHolder: StationViewHolder, position: Int) {
        with(viewHolder.cardView) {
            // Sets horizontal padding to 10 px on each side and keeps the card's own top and
            // bottom padding.
            setPadding(10, paddingTop, 10, paddingBottom)
            // A lone placeholder station stands for the error card.
            if (showingError && this@StationsAdapter.stations.size == 1 && this@StationsAdapter.stations[0] == DUMMY_STATION) {
                setErrorTitle(this@StationsAdapter.context.getString(R.string.location_error_title))
                setErrorDetails(this@StationsAdapter.context.getString(R.string.location_error_subtitle))
                setCtaText(this@StationsAdapter.context.getString(R.string.open_settings))
                // The error card's CTA calls onCtaClick directly, not onOpenSettings.
                setCTAListener(onCtaClick)
                showErrorState()
            } else if (this@StationsAdapter.stations.isEmpty())  {
                setErrorDetails(this@StationsAdapter.context.getString(R.string.location_no_stations))
                setCtaText(this@StationsAdapter.context.getString(R.string.reload))
                setCTAListener(ReloadClickAction())
                showErrorState()
            } else {
                // position comes from RecyclerView and is below getItemCount, which is
                // stations.size.
                val station = stations[position]
                setTitle(this@StationsAdapter.context.getString(R.string.title_location_card))
                setDirectionButtonTitle(this@StationsAdapter.directionButtonTitle)
                // In the normal card the CTA goes through OpenSettingsCtaAction to onOpenSettings.
                setCTAListener(OpenSettingsCtaAction(this@StationsAdapter))
                // A new action object binds this station on each bind, so recycled cards never
                // keep a previous station.
                setDirectionsListener(DirectionsAction(this@StationsAdapter, station))
                setServicesListener(ServicesAction(this@StationsAdapter, station))
                setDistance("${station.drivingDistance} km")
                setAddress(station.location)
                setTimings(station.formatHours())
                showGoodState()
            }
        }
    }

    /**
     * Creates a fresh card per holder, runs initViews before layout, and makes it full parent
     * width and as tall as its content.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): StationViewHolder {
        val cardView =
            LocationCardView(context = viewGroup.context)
        with(cardView) {
            initViews()
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        }
        return StationViewHolder(cardView)
    }

    companion object {
        /**
         * Placeholder station with all-null location and hours fields; a list holding only this
         * entry selects the error card.
         */
        val DUMMY_STATION: NearbyStation = NearbyStation(
            "dummy",
            10f,
            70.0,
            Location(null, null, null, null, null, null),
            Hours(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        )
    }
}
