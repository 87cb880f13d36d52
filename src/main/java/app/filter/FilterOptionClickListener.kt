package app.filter

import android.view.View

class FilterOptionClickListener(
    private val holder: FilterAdapter.FilterViewHolder
) : View.OnClickListener{
    override fun onClick(v: View) {
        val option = holder.selectedOption
        // selectedOption stays null until the holder is bound, so clicks before binding are
        // ignored.
        if (option != null) {
            // Apply the clicked filter option to the current state and propagate
            val nextState = option.apply(holder.stateProvider())
            holder.onFiltersChanged(nextState)
        }
    }
}
