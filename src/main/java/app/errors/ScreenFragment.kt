package app.errors

import androidx.fragment.app.p_2
import app.nav.hideToolbar
import app.nav.showToolbar

open class ScreenFragment : p_2() {
    /**
     * This is final, so subclasses cannot skip hiding the toolbar; onPause shows it again.
     */
    final override fun onResume() {
        super.onResume()
        requireActivity().hideToolbar()
    }

    override fun onPause() {
        super.onPause()
        requireActivity().showToolbar()
    }
}
