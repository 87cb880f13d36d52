package app.profile.compose

import N.p0_2
import androidx.fragment.app.Fragment
import app.navigation.navControllerOf

/** Shared click action; [kind] selects what is done with [target]. */
class ScreenCallbackAction(val target: Any, val kind: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        // kind 0 needs a Fragment, kind 1 a p0_2<Boolean>, and any other kind a Function0. A
        // mismatched target throws ClassCastException.
        when (kind) {
            0 -> navControllerOf(target as Fragment)?.navigateUp()
            1 -> (target as p0_2<Boolean>).value = true
            else -> (target as Function0<*>).invoke()
        }
    }
}
