package app.profile.compose
import N.*
import B.*

import A.m0_2
import L.Q0_2
import N.l_2
import N.x1_2
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the top bar and body content lambdas and passes them with snackbarHost into Q0_2.b.
 */
class ScreenScaffold(
    val snackbarHost: Function2<l_2, Int, Unit>,
    val title: String,
    scope: CoroutineScope,
    val listState: B.J_2,
    val subtitle: String?,
    val titleColor: Long,
    val onBack: Function0<Unit>,
    val actions: Function3<m0_2, l_2, Int, Unit>,
    val isScrolled: x1_2<Boolean>,
    val useBackgroundColor: Boolean,
    val showProgress: Boolean,
    val modifier: androidx.compose.ui.d_2,
    val fillScreen: Boolean,
    val verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
    val horizontalAlignment: a0.b_2.b_3,
    val content: Function1<B.H_2, Unit>,
    bottomContent: V.a_2,
) : Function2<l_2, Int, Unit> {
    val scope: CoroutineScope = scope
    val bottomContent: Function3<A.h_2, l_2, Int, Unit> = N.castLambda(bottomContent)

    override operator fun invoke(composer: l_2, changed: Int) {
        if (changed and 3 != 2 || !composer.q()) {
            val topBar: V.a_2 =
                V.c_2.b(
                    composer,
                    369605199,
                    ScreenBody(
                        title,
                        scope,
                        listState,
                        subtitle,
                        titleColor,
                        onBack,
                        actions,
                        isScrolled,
                    ),
                )
            val bottomContentLambda = bottomContent as V.a_2
            val bodyContent: V.a_2 =
                V.c_2.b(
                    composer,
                    1856301988,
                    PaddedContent(
                        useBackgroundColor,
                        showProgress,
                        modifier,
                        fillScreen,
                        verticalArrangement,
                        listState,
                        horizontalAlignment,
                        content,
                        bottomContentLambda,
                    ),
                )
            // Slot order matters: topBar second, snackbarHost fourth, bodyContent tenth. The
            // remaining slots are null or zero.
            Q0_2.b(
                null,
                topBar,
                null,
                snackbarHost,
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
