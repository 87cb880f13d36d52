/*
 * Acts as the body of a DisposableEffect. On entry it builds a FilterBackPressCallback for the
 * fragment and adds it to the activity's back dispatcher. The CallbackRemover it returns removes
 * that same callback on disposal, so each effect run adds one callback and later takes it away.
 */
package app.torberex.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult
import com.brisato.commercial_drivers.android.ui.map.filter.FilterBackPressCallback
import com.brisato.commercial_drivers.android.ui.map.filter.TorbeRexFragment

class FilterBackHandler(private val fragment: TorbeRexFragment) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val callback = FilterBackPressCallback(fragment)
        fragment.requireActivity().onBackPressedDispatcher.addCallback(callback)
        return CallbackRemover(callback)
    }
}
