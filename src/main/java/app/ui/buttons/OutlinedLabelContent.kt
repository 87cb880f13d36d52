package app.ui.buttons
import androidx.compose.runtime.*
import L.*

import androidx.compose.foundation.layout.RowScope

import L.O1_2
import L.U1_2
import L.V1_2

import java.util.Locale

/**
 * Label body for ButtonWithLabel: upper-cases text with Locale.ROOT and draws it in the style from
 * field j.
 */
class OutlinedLabelContent(@JvmField val text: String) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // The skipToGroupEnd() call is reached only when the 0x11 bits of changed equal 16 and skipping is true.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val upper = text.uppercase(Locale.ROOT)
            O1_2.b(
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
                (composer.consume(V1_2.a_5) as U1_2).j,
                composer,
                0,
                0,
                65534,
            )
        }
    }
}
