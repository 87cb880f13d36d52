package app.torberex.ui

import androidx.compose.runtime.DisposableEffectResult
import com.brisato.commercial_drivers.android.ui.map.filter.FilterBackPressCallback

/**
 * Handles disposal of the onBackPressed callback
 * when the composable leaves the composition.
 */
class CallbackRemover(private val callback: FilterBackPressCallback) : DisposableEffectResult {
    /**
     * Removes the exact callback instance that FilterBackHandler created.
     */
    override fun dispose() {
        callback.remove()
    }
}
