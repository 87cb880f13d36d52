package app.profile.compose
import androidx.compose.runtime.*
import B.*

import A.m0_2
import L.Q0_2
import bridge.castLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Builds the top bar and body content lambdas and passes them with content into Q0_2.b.
 */
class ScreenScaffold(
    val content: Function2<Composer, Int, Unit>,
    val title: String,
    navigator: N8.e_2,
    val state: B.J_2,
    val subtitle: String?,
    val duration: Long,
    val onBack: Function0<Unit>,
    val topBar: Function3<m0_2, Composer, Int, Unit>,
    val visibleState: State<Boolean>,
    val compact: Boolean,
    val expanded: Boolean,
    val modifier: androidx.compose.ui.d_2,
    val showAction: Boolean,
    val selectedColors: androidx.compose.foundation.layout.Arrangement.Vertical,
    val colors: a0.b_2.b_3,
    val onClick: Function1<B.H_2, Unit>,
    icon: ComposableLambda,
) : Function2<Composer, Int, Unit> {
    val navigator: I8.G_2 = navigator
    val icon: Function3<A.h_2, Composer, Int, Unit> = castLambda(icon)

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
