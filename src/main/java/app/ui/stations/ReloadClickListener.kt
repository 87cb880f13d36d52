/*
 * Click listener that reruns the fragment's location fetch, the same call RefreshClickListener
 * makes.
 */
package app.ui.stations

import android.view.View
import com.brisato.commercial_drivers.android.ui.map.StationsFragment

class ReloadClickListener(private val fragment: StationsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.fetchLocation()
    }
}
