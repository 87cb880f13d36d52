/*
 * Click listener that makes the fragment fetch the device location again.
 */
package app.ui.stations

import android.view.View
import com.brisato.commercial_drivers.android.ui.map.StationsFragment

class RefreshClickListener(private val fragment: StationsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.fetchLocation()
    }
}
