// Stands for androidx.compose.runtime.internal's ComposableLambdaImpl (composableLambdaInstance) under
// the readable name app.compose.ComposableBlock, typed as the composable function the caller hands it to.
package app.compose

@Suppress("UNCHECKED_CAST", "FunctionName")
fun <T> ComposableBlock(key: Int, tracked: Boolean, block: Any): T = V.a_2(key, tracked, block) as T
