/*
 * Click action that copies the station's address line to the clipboard via the fragment's
 * activity; a null address copies nothing.
 */
package ui.home.callbacks

import app.filter.Station
import app.util.ClipboardUtils
import com.brisato.commercial_drivers.android.ui.home.HomeFragment

class CopyAddressAction(private val station: Station, private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        station.location.addressLine?.let {
            ClipboardUtils.copyToClipboard(homeFragment.requireActivity(), it)
        }
    }
}
