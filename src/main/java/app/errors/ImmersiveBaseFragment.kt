/*
 * Shows the toolbar while resumed and hides it on pause, and both steps can be overridden.
 */
package app.errors

import androidx.fragment.app.Fragment
import app.nav.ToolbarController

open class ImmersiveBaseFragment : Fragment() {
    override fun onResume() {
        super.onResume()
        ToolbarController.showToolbar(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        ToolbarController.hideToolbar(requireActivity())
    }

    companion object {
        /**
         * 0 gives (true, false), 5 gives (false, true) and -3 gives (false, false).
         */
        fun signPair(value: Int) = Pair(value == 0, value > 0)
    }
}
