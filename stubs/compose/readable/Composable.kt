// Stands for androidx.compose.runtime.internal's ComposableLambdaImpl under the readable package
// name composable (made with composableLambdaInstance, as V.a_2).
package composable

import androidx.compose.runtime.internal.ComposableLambda

fun ComposableLambdaImpl(key: Int, tracked: Boolean, block: Any): ComposableLambda = V.a_2(key, tracked, block)
