/*
 * Draws a button label as a class implementing the (RowScope, Composer, Int) content function: it
 * uppercases text and shows it in the theme's bodyLarge style unless the composer may skip.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.buttons
import androidx.compose.runtime.*

import androidx.compose.foundation.layout.RowScope

import bridge.material3.Text
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography

import java.util.Locale

class OutlinedLabelContent(@JvmField val text: String) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // The skipToGroupEnd() call is reached only when the 0x11 bits of changed equal 16 and skipping is true.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Locale.ROOT keeps the result independent of the device locale.
            val upper = text.uppercase(Locale.ROOT)
            // 65534 marks arguments 1 to 15 as missing, leaving the text and the style as the
            // supplied ones.
            Text(
                upper,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (composer.consume(LocalTypography) as Typography).bodyLarge,
                composer,
                0,
                0,
                65534,
            )
        }
    }
}
