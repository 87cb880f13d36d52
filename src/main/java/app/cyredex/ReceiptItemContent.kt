package app.cyredex
import N.*

import N.A1_2
import P0.r
import N.o1_2
import N.p0_2
import com.brisato.commercial_drivers.android.service.ReceiptResult
import ui.theme.DimensionsDefaults
import ui.theme.Dimensions

/**
 * Card body for one receipt. It pads the modifier, then lays out ReceiptRowContent with a
 * measurer, scope, requester and state that survive recomposition.
 */
class ReceiptItemContent(
    val modifier: androidx.compose.ui.d_2,
    val receipt: ReceiptResult,
    val index: Int
) : kotlin.Function2<N.l_2, Int, kotlin.Unit> {
    override fun invoke(composer: N.l_2, changed: Int) {
        if ((changed and 3) == 2 && composer.q()) {
            composer.u()
        } else {
            composer.e(-1754120712)
            val localDimensions = DimensionsDefaults.localDimensions
            // Both paddings come from the same dimensions local, which is read once per value.
            val horizontalDimensions = composer.y(localDimensions) as Dimensions
            composer.C()
            val horizontalPadding = horizontalDimensions.horizontalSpacing
            composer.e(-1754120712)
            val verticalDimensions = composer.y(localDimensions) as Dimensions
            composer.C()
            val verticalPadding = verticalDimensions.rowVerticalPadding
            val paddedModifier = androidx.compose.foundation.layout.c_2.f(modifier, horizontalPadding.r, verticalPadding.r)
            composer.bridge { androidx.constraintlayout.compose.ConstraintLayout(paddedModifier) { (ReceiptRowContent(this, {}, receipt, index) as @androidx.compose.runtime.Composable () -> Unit)() } }
        }
    }
}
