package app.torberex.ui

import N.O_2
import N.P_2
import com.brisato.commercial_drivers.android.ui.map.filter.FilterBackPressCallback
import com.brisato.commercial_drivers.android.ui.map.filter.TorbeRexFragment

class FilterBackHandler(private val fragment: TorbeRexFragment) : (P_2) -> O_2 {

    override fun invoke(scope: P_2): O_2 {
        // A new callback each call; the returned CallbackRemover calls remove() on this same
        // instance.
        val callback = FilterBackPressCallback(fragment)
        fragment.requireActivity().onBackPressedDispatcher.addCallback(callback)
        return CallbackRemover(callback)
    }
}
