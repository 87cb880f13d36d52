/*
 * Lists station search results and reports a tapped station through onStationSelected. Each bound
 * row gets its own StationClickListener holding the adapter and that row's item. The listener
 * reads onStationSelected at click time, so a callback assigned after binding still takes effect.
 */
package app.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ProvinceCodes
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.StationSearchItem

/**
 * Assigning stations directly does not notify the view; setItems does.
 */
class StationAdapter(
    public var stations: List<StationSearchItem> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Defaults to a callback that does nothing, so taps are ignored until the host assigns one.
     */
    var onStationSelected: (Station) -> Unit = NoOpCallback()

    /**
     * Replaces the whole list and redraws every row; the lint warning about this full refresh is
     * suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<StationSearchItem>) {
        stations = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return stations.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.station_item, parent, false)
        return StationViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StationViewHolder
        val station = stations[position]

        val clickListener = StationClickListener(this, station)
        viewHolder.root.setOnClickListener(clickListener)

        viewHolder.addressView.text = station.address
        // Abbreviation keys are looked up in lowercase, so the subdivision is lowercased first. A
        // null subdivision skips the lookup; one without an abbreviation shows as it is.
        val province = station.station.location.subdivision?.lowercase()?.let { ProvinceCodes.provinceAbbreviations[it] }
            ?: station.station.location.subdivision.orEmpty()
        // Shows the primary city, the province text and the fixed country name, separated by
        // commas.
        viewHolder.cityView.text = "${station.station.location.primaryCity}, $province, Canada"
        // Joins the distance and the station's formatted hours with a bullet.
        viewHolder.distanceView.text = "${station.distance} away \u2022 ${station.station.formatHours()}"
    }

    class StationViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val addressView: TextView = itemView.findViewById(R.id.stationAddress)
        val cityView: TextView = itemView.findViewById(R.id.stationCity)
        val distanceView: TextView = itemView.findViewById(R.id.stationDistance)
    }
}
