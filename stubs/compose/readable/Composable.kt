// Stands for androidx.compose.runtime.internal's ComposableLambdaImpl under the readable package name
// composable (made with composableLambdaInstance, as V.a_2); its callers use it only as a lazy list
// item's content, so it is handed back as that function type.
@file:Suppress("UNCHECKED_CAST")

package composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

fun ComposableLambdaImpl(key: Int, tracked: Boolean, block: Any): @Composable LazyItemScope.() -> Unit =
    N.castLambda<@Composable LazyItemScope.() -> Unit>(V.a_2(key, tracked, block))
