/*
 * Two Fragment extension composables build a themed screen around a lazy list. Both read the theme
 * from MainViewModel, which they get through the fragment's viewModels delegate, and wrap
 * everything in AppTheme. Both derive a scrolled flag from the list state for the top bar.
 * LazyScreenWithLayout hands its whole layout to ScreenScaffold. LazyScreen builds a Scaffold
 * itself: ScreenBody is the top bar, bottomSlot is the snackbar host and BottomStickyContent is
 * the body. By default the back action calls onBackPressed on the activity's dispatcher, and it is
 * remembered per fragment.
 */
package app.profile.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.main.MainViewModel
import ui.theme.AppTheme
import ui.theme.DimensionsDefaults
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.ComposableLambda

// Lazy screen whose layout (top bar, list and bottom content) is built by LazyScreenScaffold.
@Composable
fun Fragment.LazyScreenWithLayout(
    title: String,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    subtitle: String? = null,
    titleTextColor: Color = MaterialTheme.colorScheme.surface,
    useBackgroundColor: Boolean,
    fillScreen: Boolean = true,
    action: () -> Unit = remember(this) { { requireActivity().onBackPressedDispatcher.onBackPressed() } },
    topSlot: @Composable RowScope.() -> Unit = {},
    bottomSlot: @Composable () -> Unit = {},
    verticalArrangement: Arrangement.Vertical =
        Arrangement.spacedBy(DimensionsDefaults.localDimensions.current.itemSpacing),
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    showProgress: Boolean = false,
    bottomContent: @Composable () -> Unit,
    content: LazyListScope.() -> Unit
) {
    // collectAsState turns the theme flow into state, so a new theme recomposes this screen.
    val theme = viewModels<MainViewModel>().value.theme.collectAsState()
    // This scope is tied to the composition and is cancelled when the screen leaves it.
    val scope = rememberCoroutineScope()
    // Whether the list has been scrolled away from its first item
    val isScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // Reading theme.value here makes AppTheme recompose when the theme changes.
    AppTheme(theme.value) {
        // Adapts bottomContent to a ColumnScope receiver; the receiver itself goes unused.
        val bottom: @Composable ColumnScope.() -> Unit = { bottomContent() }
        // titleTextColor.value is the Color's packed ULong, reinterpreted as a Long; bottom is
        // passed as a ComposableLambda and is wrapped with composableLambda when it isn't one
        // already.
        ScreenScaffold(
            bottomSlot as (Composer, Int) -> Unit,
            title,
            scope,
            listState,
            subtitle,
            titleTextColor.value.toLong(),
            action,
            rowSlot(topSlot),
            isScrolled,
            useBackgroundColor,
            showProgress,
            modifier,
            fillScreen,
            verticalArrangement,
            horizontalAlignment,
            content,
            bottom as? ComposableLambda ?: composableLambda(currentComposer, -1208521318, true, bottom)
        )(currentComposer, 0)
    }
}

// Lazy screen inside a Scaffold: top bar, snackbar host and the list with an optional bottom text.
@Composable
fun Fragment.LazyScreen(
    title: String,
    modifier: Modifier,
    listState: LazyListState = rememberLazyListState(),
    subtitle: String? = null,
    titleTextColor: Color = MaterialTheme.colorScheme.background,
    action: () -> Unit = remember(this) { { requireActivity().onBackPressedDispatcher.onBackPressed() } },
    topSlot: @Composable RowScope.() -> Unit = {},
    bottomSlot: @Composable () -> Unit = {},
    showProgress: Boolean = false,
    bottomText: String? = null,
    content: LazyListScope.() -> Unit
) {
    val theme = viewModels<MainViewModel>().value.theme.collectAsState()
    val scope = rememberCoroutineScope()
    // Whether the list has been scrolled away from its first item
    val isScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    AppTheme(theme.value) {
        // The Scaffold's content padding goes to BottomStickyContent.invoke, which insets the list
        // or spinner by it.
        Scaffold(
            topBar = {
                ScreenBody(title, scope, listState, subtitle, titleTextColor.value.toLong(), action,
                    rowSlot(topSlot), isScrolled)(currentComposer, 0)
            },
            snackbarHost = bottomSlot,
            content = { padding ->
                BottomStickyContent(showProgress, modifier, listState, content, bottomText)(padding)
            }
        )
    }
}
