// Stands for androidx.compose.runtime.internal.ComposableLambdaKt under the readable package name
// composables: composableLambda(composer, key, true, block), as V.c_2.b.
package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    @JvmStatic fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = V.c_2.b(composer, key, block)
}
