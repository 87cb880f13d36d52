/*
 * Base fragment that hides the host activity's toolbar while resumed and shows it again on pause;
 * onResume is final, so subclasses cannot skip the hiding.
 */
package app.errors

import androidx.fragment.app.Fragment
import app.nav.hideToolbar
import app.nav.showToolbar

open class ScreenFragment : Fragment() {
    final override fun onResume() {
        super.onResume()
        requireActivity().hideToolbar()
    }

    override fun onPause() {
        super.onPause()
        requireActivity().showToolbar()
    }
}
