package ui.theme

import N.*
import N.J0_2
import N.l_2
import V.a_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's palette in effect.
 */
val LocalAppTheme = staticCompositionLocalOf { AppColors }

/**
 * The app's theme: MaterialTheme with the app's colors, shapes and typography (body:
 * ThemedContent). ThemedContentWrapper restarts it.
 */
fun AppTheme(theme: ThemeMode, content: a_2, composer: l_2, changed: Int) {
    val c = composer.o(1436224155)
    ThemedContent(theme, content).invoke(c, 0)
    val scope: J0_2? = c.V()
    if (scope != null) {
        scope.d = ThemedContentWrapper(theme, content, changed)
    }
}

/**
 * AppTheme for @Composable callers.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun AppTheme(theme: ThemeMode, content: @Composable () -> Unit) {
    val composer = currentComposer
    AppTheme(theme, V.c_2.b(composer, -1036546413, content as (l_2, Int) -> Unit), composer, 0)
}
