/*
 * Shows filter options as rows and turns a tap on a row into a new filter state. The host supplies
 * the current state through stateProvider and receives the result through onFiltersChanged. Each
 * holder keeps the option it was last bound to. Its click listeners apply that option to the state
 * fetched at click time, not at bind time.
 */
package app.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisato.commercial_drivers.android.R

class FilterAdapter(
    private val stateProvider: () -> FilterState,
    private val onFiltersChanged: (FilterState) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows to display; assigning a new list does not notify the adapter by itself.
     */
    var options: List<FilterOption> = emptyList()

    /**
     * Every row uses type 0, the type for which the holder wires both the title and the action
     * view to click listeners.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_item, parent, false)
        return FilterViewHolder(view, viewType, stateProvider, onFiltersChanged)
    }

    /**
     * Holders are reused, so the bound option is stored on the holder on each bind; the listeners
     * read it when clicked and never need to be set again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FilterViewHolder
        viewHolder.selectedOption = options[position]

        val title = viewHolder.selectedOption?.label
        viewHolder.titleView.text = title
        viewHolder.actionView.visibility = View.VISIBLE
    }

    class FilterViewHolder(view: View, viewType: Int, val stateProvider: ()-> FilterState,
        val onFiltersChanged: (FilterState) -> Unit) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = itemView.findViewById(R.id.filterTitle)
        val actionView: View = itemView.findViewById(R.id.filterAction)
        var selectedOption: FilterOption? = null

        init {
            if (viewType == 0) {
                titleView.setOnClickListener(FilterOptionClickListener(this))
                actionView.setOnClickListener(FilterRowClickListener(this))
            }

            if (viewType == 1) {
                titleView.setOnClickListener(NoOpClickListener())
                actionView.visibility = View.GONE
            }
        }
    }

}
