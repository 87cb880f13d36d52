package app.ui.stations

import android.graphics.drawable.ColorDrawable
import app.filter.FilterOption
import app.filter.FilterState
import app.ui.util.setVisible
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.map.StationsFragment

/**
 * Restyles the filter bar each time the filter state changes.
 */
class FilterChipsObserver(val fragment: StationsFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as FilterState
        fragment.filterAdapter?.let {
            it.options = FilterOption.collectActive(value)
            it.notifyDataSetChanged()
        }
        // The bar background is transparent only while no filter is active and no route stop is being picked.
        // Otherwise it takes the chip background colour.
        val isEmpty = FilterOption.collectActive(value).isEmpty()
        fragment.binding.container.background = ColorDrawable(
            if (isEmpty && !fragment.sharedModel.isPickingRouteStop) {
                fragment.resources.getColor(android.R.color.transparent, null)
            } else {
                fragment.resources.getColor(R.color.filter_chip_bot_background, null)
            }
        )

        // The chips and the clear-all button are only shown when a filter is active
        fragment.binding.chickletRecycler.setVisible(!isEmpty)
        fragment.binding.clearAll.setVisible(!isEmpty)
    }
}
