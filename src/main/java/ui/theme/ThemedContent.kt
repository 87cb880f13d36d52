package ui.theme
import androidx.compose.runtime.*

import bridge.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class ThemedContent(
    @JvmField val theme: ThemeMode,
    @JvmField val content: ComposableLambda
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-251556110)
            // Every branch yields the same palette. The when must cover all ThemeMode values, so
            // adding one fails to compile until handled.
            val appColors = when (theme) {
                ThemeMode.LIGHT -> ui.theme.AppColors.colors
                ThemeMode.DARK -> ui.theme.AppColors.colors
                ThemeMode.DYNAMIC -> ui.theme.AppColors.colors
            }
            composer.endReplaceableGroup()

            MaterialTheme(
                appColors,
                CornerShapes.cornerShapes,
                AppTypography.typography(composer),
                content,
                composer,
                48
            )
        }
    }
}
