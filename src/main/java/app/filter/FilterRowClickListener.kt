package app.filter

import android.view.View

/**
 * Same behavior as FilterOptionClickListener, but attached to the row's action view.
 */
class FilterRowClickListener(
    private val holder: FilterAdapter.FilterViewHolder
) : View.OnClickListener{
    override fun onClick(v: View) {
        val option = holder.selectedOption
        if (option != null) {
            // Apply the clicked filter option to the current state and propagate
            val nextState = option.apply(holder.stateProvider())
            holder.onFiltersChanged(nextState)
        }
    }
}
