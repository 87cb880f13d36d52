package app.profile.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.buttons.TopBar
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.ScrollState
import bridge.castLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The body of [Screen] inside its theme: a Scaffold on the theme's background whose top bar holds
 * the back button ([onBack]) and the actions ([actions]), raised while [scrolled]; [bottomBar] and
 * [snackbarHost] fill the lower slots, and [body] is laid out in a Column that scrolls with
 * [scrollState], in the Screen's tint ([color]: the content colour).
 */
@Suppress("UNCHECKED_CAST")
class ScreenScaffoldContent(
    val bottomBar: Function2<Composer, Int, Unit>,
    val snackbarHost: Function2<Composer, Int, Unit>,
    val scope: CoroutineScope,
    val scrollState: ScrollState,
    val color: Long,
    val onBack: () -> Unit,
    val actions: Function3<RowScope, Composer, Int, Unit>,
    val scrolled: State<*>,
    val modifier: Modifier,
    val body: ComposableLambda
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val scaffold: @Composable () -> Unit = {
            Scaffold(
                topBar = {
                    TopBar.ActionButton({}, scrolled.value as Boolean, Modifier,
                        MaterialTheme.colorScheme.background.value.toLong(), onBack, { _, _ -> },
                        { scope, c, changed -> actions(scope, c, changed) }, currentComposer, 0)
                },
                bottomBar = bottomBar as @Composable () -> Unit,
                snackbarHost = snackbarHost as @Composable () -> Unit,
                contentColor = Color(color.toULong())
            ) { padding ->
                Column(modifier.padding(padding).verticalScroll(scrollState)) {
                    castLambda<@Composable ColumnScope.() -> Unit>(body)()
                }
            }
        }
        (scaffold as (Composer, Int) -> Unit)(composer, 1)
    }
}
