/*
 * Composable body that shows the shared close icon in an IconButton bound to onClick, and draws
 * nothing when onClick is null.
 */
package app.ui.buttons

import bridge.material3.IconButton
import androidx.compose.runtime.Composer

internal class CloseIconButton(private val onClick: (() -> Unit)?) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low bits of changed equal 2 and the composer is skipping, this group is jumped
        // over.
        if (changed and 3 != 2 || !composer.skipping) {
            onClick?.let {
                IconButton(
                    it,
                    null,
                    false,
                    null,
                    null,
                    SharedComposables.closeButtonIcon,
                    composer,
                    196608,
                    30
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
