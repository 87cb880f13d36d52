/*
 * Turns a call that passes every argument of Fragment.LazyScreenWithLayout, plus a Composer,
 * change flags and a defaults bit mask, into an ordinary composable call. Null arguments take
 * fixed fallbacks: a back press for the action, empty slots, spacing from LocalDimensions and
 * Start alignment. Bits 4, 6 and 12 pick the defaults for title color, fillScreen and
 * showProgress, and the packed color Long is turned back into a Color. The whole call is wrapped
 * in a composable lambda and run with the given composer. The file-level suppression allows
 * reaching internal declarations such as ColumnScopeInstance.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import app.profile.compose.LazyScreenWithLayout
import ui.theme.LocalDimensions
import bridge.castLambda
import androidx.compose.foundation.layout.ColumnScopeInstance

/**
 * Fragment.LazyScreenWithLayout for hand-driven callers. Bits of [defaults] (bit 0 = title) mark
 * the arguments left at LazyScreenWithLayout's defaults; those arrive as null, 0L or false.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LazyScreen(
    fragment: Fragment,
    title: String,
    modifier: Modifier?,
    listState: LazyListState,
    subtitle: String?,
    titleTextColor: Long,
    useBackgroundColor: Boolean,
    fillScreen: Boolean,
    action: (() -> Unit)?,
    topSlot: Function3<*, *, *, *>?,
    bottomSlot: Function2<*, *, *>?,
    verticalArrangement: Arrangement.Vertical?,
    horizontalAlignment: Alignment.Horizontal?,
    showProgress: Boolean,
    bottomContent: Function2<*, *, *>,
    content: Function1<*, *>,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    // Tests bit n of the mask. For example, defaults = 0x50 sets bits 4 and 6, giving the surface
    // title color and fillScreen true, while showProgress keeps the passed value.
    fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
    // Built as a composable lambda so that remember, MaterialTheme and LocalDimensions can be read
    // inside it. The cast at the end invokes it with the caller's composer and 1.
    val screen: @Composable () -> Unit = {
        fragment.LazyScreenWithLayout(
            title = title,
            modifier = modifier ?: Modifier,
            listState = listState,
            subtitle = subtitle,
            titleTextColor = if (isDefault(4)) MaterialTheme.colorScheme.surface else Color(titleTextColor.toULong()),
            useBackgroundColor = useBackgroundColor,
            fillScreen = if (isDefault(6)) true else fillScreen,
            action = action ?: remember(fragment) { { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() } },
            topSlot = topSlot as (@Composable RowScope.() -> Unit)? ?: {},
            bottomSlot = bottomSlot as (@Composable () -> Unit)? ?: {},
            verticalArrangement = verticalArrangement ?: Arrangement.spacedBy(LocalDimensions.current.itemSpacing),
            horizontalAlignment = horizontalAlignment ?: Alignment.Start,
            showProgress = if (isDefault(12)) false else showProgress,
            // The footer is column content (e.g. RouteSearchScreen): drawn with the column's scope.
            bottomContent = { castLambda<@Composable ColumnScope.() -> Unit>(bottomContent)(ColumnScopeInstance) },
            content = content as LazyListScope.() -> Unit
        )
    }
    (screen as (Composer, Int) -> Unit)(composer, 1)
}
