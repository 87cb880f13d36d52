/*
 * Copies text into the search input only while the view model's sortOrder is
 * SearchStatus.SEARCHED. The clear button shows only for non-null, non-empty text; in any other
 * sort order nothing changes.
 */
package app.ui.stations

import app.map.search.SearchStatus
import app.ui.util.setVisible
import com.brisato.commercial_drivers.android.ui.map.StationsFragment

class SearchTextHandler(
    val fragment: StationsFragment,
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        if (fragment.viewModel.sortOrder == SearchStatus.SEARCHED) {
            with(fragment.binding) {
                searchInput.setText(text)
                clearSearchButton.setVisible(!text.isNullOrEmpty())
            }
        }
    }
}
