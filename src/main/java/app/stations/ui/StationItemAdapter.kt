package app.stations.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.hide
import app.ui.util.show
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.ItemModel

class StationItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<ItemModel> = listOf()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // The parent supplies the layout params, but attaching stays with RecyclerView, hence
        // false.
        val view = inflater.inflate(R.layout.more_info_item, viewGroup, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        val keyView = (viewHolder as ItemViewHolder).keyView
        keyView.text = item.key

        val valueView = viewHolder.valueView
        // Keys are always bound; the value view is shown and filled only for items that carry a
        // value, and hidden for the others (a recycled row may hold a value).
        if (item.value != null) {
            // Day Hours
            valueView.show()
            valueView.text = item.value
        } else {
            valueView.hide()
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val keyView: TextView = itemView.findViewById(R.id.key)
        val valueView: TextView = itemView.findViewById(R.id.value)
    }
}
