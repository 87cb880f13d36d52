package app.profile.compose

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import app.navigation.navControllerOf

/** Shared click action; [kind] selects what is done with [target]. */
class ScreenCallbackAction(val target: Any, val kind: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        // kind 0 needs a Fragment, kind 1 a MutableState<Boolean>, and any other kind a Function0. A
        // mismatched target throws ClassCastException.
        when (kind) {
            0 -> navControllerOf(target as Fragment)?.navigateUp()
            1 -> (target as MutableState<Boolean>).value = true
            else -> (target as Function0<*>).invoke()
        }
    }
}
