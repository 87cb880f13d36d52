// Bridges to the @Composable functions of androidx.compose.ui that the hand-driven files call with an
// explicit composer, which plain Kotlin can't do (see Bridge.kt); each is named as the function it calls.
package bridge.ui

import androidx.compose.runtime.Composer
import bridge.bridge

/** stringResource(id) */
fun stringResource(id: Int, composer: Composer): String = composer.bridge { androidx.compose.ui.res.stringResource(id) }
