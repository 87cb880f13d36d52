package screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import app.profile.compose.LazyScreen
import app.profile.compose.LazyScreenWithLayout

/**
 * A list screen with a sticky bottom part: Fragment.LazyScreenWithLayout with the title [header],
 * the progress shown while [isLoading], the divider under the bar while [emptyListCallback], the
 * back action [onBackPressed], [header2] at the bottom and the list [listCallback].
 */
@Composable
fun LazyScreen(
    fragment: Fragment,
    header: String,
    isLoading: Boolean,
    emptyListCallback: Boolean,
    onBackPressed: () -> Unit,
    header2: @Composable () -> Unit,
    listCallback: LazyListScope.() -> Unit
) {
    fragment.LazyScreenWithLayout(
        title = header,
        useBackgroundColor = emptyListCallback,
        action = onBackPressed,
        showProgress = isLoading,
        bottomContent = header2,
        content = listCallback
    )
}

/**
 * A list screen: Fragment.LazyScreen with the bar in [backgroundColor].
 */
@Composable
fun LazyScreen(
    fragment: Fragment,
    modifier: Modifier,
    backgroundColor: Color,
    title: String,
    itemContent: LazyListScope.() -> Unit
) {
    fragment.LazyScreen(title = title, modifier = modifier, titleTextColor = backgroundColor, content = itemContent)
}
