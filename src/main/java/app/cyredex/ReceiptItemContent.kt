/*
 * Content of one receipt card. Unless skipped, it pads the given modifier with the theme's
 * horizontal spacing and vertical row padding. It then places a ConstraintLayout whose children
 * come from ReceiptRowContent for the same receipt and index.
 */
package app.cyredex
import androidx.compose.runtime.*

import bridge.bridge
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import com.brisato.commercial_drivers.android.service.ReceiptResult
import ui.theme.DimensionsDefaults
import ui.theme.Dimensions
import androidx.compose.foundation.layout.padding

class ReceiptItemContent(
    val modifier: Modifier,
    val receipt: ReceiptResult,
    val index: Int
) : kotlin.Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-1754120712)
            val localDimensions = DimensionsDefaults.localDimensions
            val horizontalDimensions = composer.consume(localDimensions) as Dimensions
            composer.endReplaceableGroup()
            val horizontalPadding = horizontalDimensions.horizontalSpacing
            composer.startReplaceableGroup(-1754120712)
            val verticalDimensions = composer.consume(localDimensions) as Dimensions
            composer.endReplaceableGroup()
            val verticalPadding = verticalDimensions.rowVerticalPadding
            val paddedModifier = modifier.padding(horizontalPadding, verticalPadding)
            // ReceiptRowContent receives the layout's scope and an empty lambda for its helpers
            // callback. The cast lets it run as a plain composable call inside the
            // ConstraintLayout body.
            composer.bridge { androidx.constraintlayout.compose.ConstraintLayout(paddedModifier) { (ReceiptRowContent(this, {}, receipt, index) as @androidx.compose.runtime.Composable () -> Unit)() } }
        }
    }
}
