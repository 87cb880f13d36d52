package ui.theme
import N.*

import L.y0_2
import N.l_2
import V.a_2

class ThemedContent(
    @JvmField val theme: LogCategory,
    @JvmField val content: a_2
) : Function2<l_2, Int, Unit> {

    override fun invoke(composer: l_2, i: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((i and 3) == 2 && composer.q()) {
            composer.u()
        } else {
            composer.e(-251556110)
            // Every branch yields the same palette. The when must cover all LogCategory values, so
            // adding one fails to compile until handled.
            val appColors = when (theme) {
                LogCategory.LIGHT -> ui.theme.AppColors.colors
                LogCategory.DARK -> ui.theme.AppColors.colors
                LogCategory.DYNAMIC -> ui.theme.AppColors.colors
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
