package home

import androidx.compose.runtime.Composable

/**
 * The content HomeComposeActivity sets. Nothing in the app starts that activity and nothing says
 * what its home screen held, so the content is empty.
 */
object HomeComposable {
    val content: @Composable () -> Unit = {}
}
