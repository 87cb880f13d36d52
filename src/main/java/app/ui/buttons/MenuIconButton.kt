/*
 * Composable body that shows the shared menu icon as an IconButton calling onClick; a null onClick
 * yields no button.
 */
package app.ui.buttons

import bridge.material3.IconButton
import androidx.compose.runtime.Composer

class MenuIconButton(private val onClick: (() -> Unit)?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The skip case is tested first: unchanged input (low bits equal to 2) while the composer
        // is skipping.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (onClick != null) {
            IconButton(
                onClick,
                null,
                false,
                null,
                null,
                SharedComposables.menuButtonIcon,
                composer,
                196608,
                30
            )
        }
    }

}
