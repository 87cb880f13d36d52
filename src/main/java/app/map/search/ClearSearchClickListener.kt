/*
 * On click, empties the address field and resets the shared model to an empty query with nearby
 * sort order.
 */
package app.map.search

import android.view.View
import bindings.SearchBinding
import com.brisato.commercial_drivers.android.ui.map.search.SearchFragment

class ClearSearchClickListener(
    private val bar: SearchBinding,
    private val fragment: SearchFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The text is nullable, so a missing editable simply skips the clearing.
        bar.addressSearchText.text?.clear()
        val sort = SearchStatus.NEAR_BY
        with(fragment.sharedModel) {
            searchQuery.value = ""
            sortOrder = sort
        }
    }
}
