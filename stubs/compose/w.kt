// Stands for androidx.compose.animation.core under the shrunk package name w: animateDpAsState (g_2.a).
package w

import bridge.bridge
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object g_2 {
    /** animateDpAsState(target, spec); bit 1 of defaults means the default spec. */
    @JvmStatic fun a(target: Float, spec: AnimationSpec<Dp>?, composer: Composer, changed: Int, defaults: Int): State<Dp> =
        composer.bridge { if (defaults and 2 != 0) animateDpAsState(target.dp) else animateDpAsState(target.dp, spec!!) }
}
