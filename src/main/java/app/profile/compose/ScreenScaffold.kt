package app.profile.compose
import N.*
import B.*

import A.m0_2
import L.Q0_2
import N.l_2
import N.x1_2
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the top bar and body content lambdas and passes them with content into Q0_2.b.
 */
class ScreenScaffold(
    val content: Function2<l_2, Int, Unit>,
    val title: String,
    navigator: CoroutineScope,
    val state: B.J_2,
    val subtitle: String?,
    val duration: Long,
    val onBack: Function0<Unit>,
    val topBar: Function3<m0_2, l_2, Int, Unit>,
    val visibleState: x1_2<Boolean>,
    val compact: Boolean,
    val expanded: Boolean,
    val modifier: androidx.compose.ui.d_2,
    val showAction: Boolean,
    val selectedColors: androidx.compose.foundation.layout.Arrangement.Vertical,
    val colors: a0.b_2.b_3,
    val onClick: Function1<B.H_2, Unit>,
    icon: V.a_2,
) : Function2<l_2, Int, Unit> {
    val navigator: CoroutineScope = navigator
    val icon: Function3<A.h_2, l_2, Int, Unit> = N.castLambda(icon)

    override operator fun invoke(composer: l_2, changed: Int) {
        if (changed and 3 != 2 || !composer.q()) {
            val content1: V.a_2 =
                V.c_2.b(
                    composer,
                    369605199,
                    ScreenBody(
                        title,
                        navigator,
                        state,
                        subtitle,
                        duration,
                        onBack,
                        topBar,
                        visibleState,
                    ),
                )
            val iconLambda = icon as V.a_2
            val bodyContent: V.a_2 =
                V.c_2.b(
                    composer,
                    1856301988,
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
            composer.u()
        }
    }
}
