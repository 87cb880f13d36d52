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
 * ComposableLambdaImpl(key, tracked, block). A block that is already a composable lambda (a compiled
 * composable lambda literal) is handed on as it is: wrapped again, its invoke with a receiver fails
 * Kotlin's function-arity cast inside ComposableLambdaImpl.
 */
fun a_2(key: Int, tracked: Boolean, block: Any): ComposableLambda = block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block)

/** ComposableLambdaImpl's three-argument invoke. */
fun ComposableLambda.h(p1: Any?, composer: Composer, changed: Int): Any? = invoke(p1, composer, changed)

object c_2 {
    @JvmStatic fun b(composer: Composer, key: Int, block: Any): ComposableLambda =
        block as? ComposableLambda ?: composableLambda(composer, key, true, block)
}
