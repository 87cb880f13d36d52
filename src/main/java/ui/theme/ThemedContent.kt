package ui.theme
import N.*

import L.y0_2
import N.l_2
import V.a_2

class ThemedContent(
    @JvmField val theme: ThemeMode,
    @JvmField val content: a_2
) : Function2<l_2, Int, Unit> {

    override fun invoke(composer: l_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.q()) {
            composer.u()
        } else {
            composer.e(-251556110)
            // Every branch yields the same palette. The when must cover all ThemeMode values, so
            // adding one fails to compile until handled.
            val appColors = when (theme) {
                ThemeMode.LIGHT -> ui.theme.AppColors.colors
                ThemeMode.DARK -> ui.theme.AppColors.colors
                ThemeMode.DYNAMIC -> ui.theme.AppColors.colors
            }
            composer.C()

            y0_2.a(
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
