/*
 * Assembles a screen by splitting its constructor arguments between a ScreenBody for the top bar
 * and a PaddedContent for the body. Each is wrapped in a ComposableLambda and handed to Scaffold
 * together with snackbarHost. listState goes to both pieces, so the top bar and the list share one
 * scroll state.
 */
package app.profile.compose
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment

import androidx.compose.ui.Modifier
import bridge.material3.Scaffold
import bridge.castLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the top bar and body content lambdas and passes them with snackbarHost into Scaffold.
 */
class ScreenScaffold(
    val snackbarHost: Function2<Composer, Int, Unit>,
    val title: String,
    scope: CoroutineScope,
    val listState: LazyListState,
    val subtitle: String?,
    val titleColor: Long,
    val onBack: Function0<Unit>,
    val actions: Function3<RowScope, Composer, Int, Unit>,
    val isScrolled: State<Boolean>,
    val useBackgroundColor: Boolean,
    val showProgress: Boolean,
    val modifier: Modifier,
    val fillScreen: Boolean,
    val verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
    val horizontalAlignment: Alignment.Horizontal,
    val content: Function1<LazyListScope, Unit>,
    bottomContent: ComposableLambda,
) : Function2<Composer, Int, Unit> {
    val scope: CoroutineScope = scope
    val bottomContent: Function3<ColumnScope, Composer, Int, Unit> = castLambda(bottomContent)

    override operator fun invoke(composer: Composer, changed: Int) {
        // Bits 0 and 1 of changed decide whether to skip. With changed = 2 and skipping enabled,
        // the body is skipped; with 0, 1 or 3 the screen composes.
        if (changed and 3 != 2 || !composer.skipping) {
            // composableLambda keeps one remembered lambda per key and swaps in the new ScreenBody
            // on each pass, so Scaffold sees the same instance while the captured values update.
            val topBar: ComposableLambda =
                composableLambda(
                    composer,
                    369605199,
                    true,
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
            // PaddedContent takes a ComposableLambda, so the typed field is cast back. This throws
            // if castLambda produced any other class.
            val bottomContentLambda = bottomContent as ComposableLambda
            // Same pattern under its own key. The keys must differ so the top bar and the body
            // keep separate remembered lambdas.
            val bodyContent: ComposableLambda =
                composableLambda(
                    composer,
                    1856301988,
                    true,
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
            Scaffold(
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
            composer.skipToGroupEnd()
        }
    }
}
