/*
 * Composable body that shows TopBar.Title with this title and no subtitle, skipped when unchanged
 * and the composer is skipping.
 */
package app.ui.buttons

import androidx.compose.runtime.Composer

internal class TitleOnly(
    private val title: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 != 2 || !composer.skipping) {
            TopBar.Title(title, null, composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
