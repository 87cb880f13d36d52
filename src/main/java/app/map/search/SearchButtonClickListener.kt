/*
 * Forwards clicks on the search button to the fragment's onSearchClicked, ignoring which view was
 * clicked.
 */
package app.map.search

import android.view.View
import com.brisato.commercial_drivers.android.ui.map.search.SearchFragment

class SearchButtonClickListener(
    private val fragment: SearchFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.onSearchClicked()
    }
}
