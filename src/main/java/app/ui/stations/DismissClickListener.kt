/*
 * Click listener that clears the fragment's station selection, whichever view was clicked.
 */
package app.ui.stations

import android.view.View
import com.brisato.commercial_drivers.android.ui.map.StationsFragment

class DismissClickListener(private val fragment: StationsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.clearSelection()
    }
}
