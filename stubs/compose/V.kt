// Stands for androidx.compose.runtime.internal under the shrunk package name V: ComposableLambdaImpl
// (a_2, made with composableLambdaInstance) and ComposableLambdaKt.composableLambda (c_2.b).
@file:Suppress("unused")

package V

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias a_2 = ComposableLambda

/**
 * ComposableLambdaImpl(key, tracked, block); a block that already is a composable lambda (the app's
 * item functions return one) is handed on as it is: the library casts its block with Kotlin's arity
 * check, which a ComposableLambda fails for three or more parameters.
 */
fun a_2(key: Int, tracked: Boolean, block: Any): ComposableLambda = block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block)

/** ComposableLambdaImpl's three-argument invoke. */
fun ComposableLambda.h(p1: Any?, composer: Composer, changed: Int): Any? = invoke(p1, composer, changed)

object c_2 {
    @JvmStatic fun b(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
