// Bridges to the @Composable functions of androidx.compose.animation that the hand-driven files call
// with an explicit composer, which plain Kotlin can't do (see Bridge.kt); each is named as the function it calls.
package bridge.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bridge.bridge

/** animateDpAsState(target, spec); bit 1 of defaults means the default spec. */
fun animateDpAsState(target: Float, spec: AnimationSpec<Dp>?, composer: Composer, changed: Int, defaults: Int): State<Dp> =
    composer.bridge {
        if (defaults and 2 != 0) androidx.compose.animation.core.animateDpAsState(target.dp)
        else androidx.compose.animation.core.animateDpAsState(target.dp, spec!!)
    }
