// What the bridges in bridge.* (and the hand-driven files themselves) call a @Composable block with:
// the hand-driven files drive the composer themselves (classes implementing (Composer, Int) -> Unit,
// functions taking the composer and changed flags as arguments), and a @Composable function can't be
// called with an explicit composer from plain Kotlin, so the call is wrapped in a @Composable block
// that is invoked with that composer.
@file:Suppress("UNCHECKED_CAST")

package bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Calls a @Composable block with the given composer (changed bit 0 set: never skipped). */
fun <T> Composer.bridge(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 1)

/**
 * Hands a composable lambda (ComposableLambda) on as the function type a library slot takes, by a
 * plain JVM cast: Kotlin's `as` to a function type checks the arity the object reports first, and a
 * ComposableLambda reports 2 (Function2 is the first of its interfaces), so
 * `as @Composable RowScope.() -> Unit` (a Function3) fails on it.
 */
fun <T> castLambda(lambda: Any?): T = lambda as T
