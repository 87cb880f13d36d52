package ui.theme
import N.*

import N.L0_2
import N.l_2
import V.a_2

class ThemedContentWrapper(
    @JvmField val theme: ThemeMode,
    @JvmField val content: a_2,
    @JvmField val changed: Int
) : Function2<l_2, Int, Unit> {

    override fun invoke(composer: l_2, flags: Int) {
        // changed is passed with its lowest bit forced on, so 4 becomes 5.
        AppTheme(theme, content, composer, L0_2.a(changed or 1))
    }
}
