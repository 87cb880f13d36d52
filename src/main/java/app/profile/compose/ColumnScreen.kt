package app.profile.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment

/** Fragment.Screen as @Composable callers write it: the fragment's scrolling screen around [content]. */
@Composable
fun Fragment.Screen(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) = LazyScreen(this, modifier, content)
