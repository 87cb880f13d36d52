package app.torberex.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult
import com.brisato.commercial_drivers.android.ui.map.filter.FilterBackPressCallback
import com.brisato.commercial_drivers.android.ui.map.filter.TorbeRexFragment
import c.b

class FilterBackHandler(private val fragment: TorbeRexFragment) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(p0: DisposableEffectScope): DisposableEffectResult {
        // A new callback each call; the returned CallbackRemover calls remove() on this same
        // instance.
        val callback = FilterBackPressCallback(fragment)
        fragment.requireActivity().onBackPressedDispatcher.b(callback)
        return CallbackRemover(callback)
    }
}
