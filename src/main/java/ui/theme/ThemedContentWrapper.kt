/*
 * Stores a theme, a content lambda and a changed mask so that AppTheme can be called again later
 * through Function2.invoke with the composer given at that time; the mask first passes through
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package ui.theme
import androidx.compose.runtime.*

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambda

class ThemedContentWrapper(
    @JvmField val theme: ThemeMode,
    @JvmField val content: ComposableLambda,
    @JvmField val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // changed is passed with its lowest bit forced on, so 4 becomes 5.
        AppTheme(theme, content, composer, updateChangedFlags(changed or 1))
    }
}
