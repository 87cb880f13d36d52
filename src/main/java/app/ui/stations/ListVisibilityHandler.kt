/*
 * Shows one of two views: true shows the info card and hides the card recycler, and false does the
 * reverse.
 */
package app.ui.stations

import app.ui.util.setVisible
import com.brisato.commercial_drivers.android.ui.map.StationsFragment

class ListVisibilityHandler(
    private val fragment: StationsFragment,
) : (Boolean) -> Unit {
    override fun invoke(showInfoCard: Boolean) {
        fragment.binding.cardRecycler.setVisible(!showInfoCard)
        fragment.binding.infoCard.root.setVisible(showInfoCard)
    }
}
