package app.profile.compose
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment

import androidx.compose.ui.Modifier
import L.Q0_2
import bridge.castLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Builds the top bar and body content lambdas and passes them with content into Q0_2.b.
 */
class ScreenScaffold(
    val content: Function2<Composer, Int, Unit>,
    val title: String,
    navigator: N8.e_2,
    val state: LazyListState,
    val subtitle: String?,
    val duration: Long,
    val onBack: Function0<Unit>,
    val topBar: Function3<RowScope, Composer, Int, Unit>,
    val visibleState: State<Boolean>,
    val compact: Boolean,
    val expanded: Boolean,
    val modifier: Modifier,
    val showAction: Boolean,
    val selectedColors: androidx.compose.foundation.layout.Arrangement.Vertical,
    val colors: Alignment.Horizontal,
    val onClick: Function1<LazyListScope, Unit>,
    icon: ComposableLambda,
) : Function2<Composer, Int, Unit> {
    val navigator: I8.G_2 = navigator
    val icon: Function3<ColumnScope, Composer, Int, Unit> = castLambda(icon)

    override operator fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 != 2 || !composer.skipping) {
            val content1: ComposableLambda =
                composableLambda(
                    composer,
                    369605199,
                    true,
                    ScreenBody(
                        title,
                        navigator as N8.e_2,
                        state,
                        subtitle,
                        duration,
                        onBack,
                        topBar,
                        visibleState,
                    ),
                )
            val iconLambda = icon as ComposableLambda
            val bodyContent: ComposableLambda =
                composableLambda(
                    composer,
                    1856301988,
                    true,
                    PaddedContent(
                        compact,
                        expanded,
                        modifier,
                        showAction,
                        selectedColors,
                        state,
                        colors,
                        onClick,
                        iconLambda,
                    ),
                )
            // Slot order matters: content1 second, content fourth, bodyContent tenth. The
            // remaining slots are null or zero.
            Q0_2.b(
                null,
                content1,
                null,
                content,
                null,
                0,
                0L,
                0L,
                null,
                bodyContent,
                composer,
                805306416,
                501,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
