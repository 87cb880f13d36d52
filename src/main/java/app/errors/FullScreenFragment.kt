/*
 * Shows the toolbar while resumed and hides it on pause; subclasses may change resume behavior but
 * not pause.
 */
package app.errors

import androidx.fragment.app.Fragment
import app.nav.ToolbarController

open class FullScreenFragment : Fragment() {
    override fun onResume() {
        super.onResume()
        ToolbarController.showToolbar(requireActivity())
    }

    final override fun onPause() {
        super.onPause()
        ToolbarController.hideToolbar(requireActivity())
    }
}
