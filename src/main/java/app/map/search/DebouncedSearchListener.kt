/*
 * Switches the search screen by query: non-empty text hides the nearby and recent lists, shows the
 * search list with its spinner and starts the debounced search, while empty text shows the browse
 * lists again.
 */
package app.map.search

import bindings.emptyText
import bindings.root
import app.ui.util.SearchDebounceLambda
import app.ui.util.hide
import app.ui.util.show
import com.brisato.commercial_drivers.android.ui.map.search.SearchFragment

class DebouncedSearchListener(
    private val fragment: SearchFragment,
    private val debouncedSearch: SearchDebounceLambda,
) : (String) -> Unit {
    override fun invoke(query: String) {
        if (query.isNotEmpty()) {
            with(fragment.binding) {
                searchList.title.show()
                nearbyList.root.hide()
                recentList.root.hide()
                searchList.root.show()
                searchList.progress.show()
            }
            // Only non-empty queries reach the debounced search; an empty one just swaps which
            // lists are visible.
            debouncedSearch(query)
        } else {
            with(fragment.binding) {
                searchList.title.hide()
                searchList.root.hide()
                nearbyList.root.show()
                recentList.root.show()
            }
        }
    }
}
