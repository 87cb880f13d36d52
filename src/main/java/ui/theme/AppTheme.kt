package ui.theme

import androidx.compose.runtime.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The app's palette in effect.
 */
val LocalAppTheme = staticCompositionLocalOf { AppColors }

/**
 * The app's theme: MaterialTheme with the app's colors, shapes and typography (body:
 * ThemedContent). ThemedContentWrapper restarts it.
 */
fun AppTheme(theme: ThemeMode, content: ComposableLambda, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(1436224155)
    ThemedContent(theme, content).invoke(c, 0)
    val scope: ScopeUpdateScope? = c.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ThemedContentWrapper(theme, content, changed))
    }
}

/**
 * AppTheme for @Composable callers.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun AppTheme(theme: ThemeMode, content: @Composable () -> Unit) {
    val composer = currentComposer
    AppTheme(theme, content as? ComposableLambda ?: composableLambda(composer, -1036546413, true, content as (Composer, Int) -> Unit), composer, 0)
}
