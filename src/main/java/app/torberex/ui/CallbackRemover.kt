package app.torberex.ui

import N.O_2
import com.brisato.commercial_drivers.android.ui.map.filter.FilterBackPressCallback

/**
 * Handles disposal of the onBackPressed callback
 * when the composable leaves the composition.
 */
class CallbackRemover(private val callback: FilterBackPressCallback) : O_2 {
    /**
     * Removes the exact callback instance that FilterBackHandler created.
     */
    override fun a() {
        callback.remove()
    }
}
