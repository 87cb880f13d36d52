package screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import app.profile.compose.LazyScreen
import app.profile.compose.LazyScreenWithLayout

/**
 * A list screen with a sticky bottom part: Fragment.LazyScreenWithLayout with the title [title],
 * the progress shown while [isLoading], the background colour while [useBackgroundColor], the
 * back action [onBackPressed], [bottomContent] at the bottom and the list [content].
 */
@Composable
fun LazyScreen(
    fragment: Fragment,
    title: String,
    isLoading: Boolean,
    useBackgroundColor: Boolean,
    onBackPressed: () -> Unit,
    bottomContent: @Composable () -> Unit,
    content: LazyListScope.() -> Unit
) {
    fragment.LazyScreenWithLayout(
        title = title,
        useBackgroundColor = useBackgroundColor,
        action = onBackPressed,
        showProgress = isLoading,
        bottomContent = bottomContent,
        content = content
    )
}

/**
 * A list screen: Fragment.LazyScreen with the title in [titleTextColor].
 */
@Composable
fun LazyScreen(
    fragment: Fragment,
    modifier: Modifier,
    titleTextColor: Color,
    title: String,
    itemContent: LazyListScope.() -> Unit
) {
    fragment.LazyScreen(title = title, modifier = modifier, titleTextColor = titleTextColor, content = itemContent)
}
