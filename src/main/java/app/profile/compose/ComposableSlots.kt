package app.profile.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import bridge.castLambda

/**
 * A composable row slot as a plain three-argument function, so callers further down that cast it
 * with Kotlin's `as` (TopBar's bar icon) see the arity they expect (a ComposableLambda
 * reports arity 2 to such casts).
 */
fun rowSlot(lambda: @Composable RowScope.() -> Unit): (RowScope, Composer, Int) -> Unit =
    { scope, composer, changed -> castLambda<(RowScope, Composer, Int) -> Unit>(lambda)(scope, composer, changed) }
