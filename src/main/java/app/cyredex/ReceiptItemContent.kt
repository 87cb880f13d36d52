package app.cyredex
import N.*

import N.A1_2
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
            val verticalPadding = verticalDimensions.itemVerticalPadding
            val paddedModifier = androidx.compose.foundation.layout.c_2.f(modifier, horizontalPadding, verticalPadding)
            composer.e(-270267587)
            composer.e(-3687241)
            // These objects are created only while the slot is empty, so the measurer, scope and
            // requester are made once and then reused.
            var rememberedMeasurer = composer.f()
            val empty = N.l_2.a_2.a
            if (rememberedMeasurer == empty) {
                rememberedMeasurer = V0.w_2()
                composer.A(rememberedMeasurer)
            }
            composer.C()
            val measurer = rememberedMeasurer as V0.w_2
            composer.e(-3687241)
            var rememberedScope = composer.f()
            if (rememberedScope == empty) {
                rememberedScope = V0.n_2()
                composer.A(rememberedScope)
            }
            composer.C()
            val layoutScope = rememberedScope as V0.n_2
            composer.e(-3687241)
            var rememberedRequester = composer.f()
            if (rememberedRequester == empty) {
                rememberedRequester = o1_2.g(false, A1_2.a)
                composer.A(rememberedRequester)
            }
            composer.C()
            val remeasureRequester = rememberedRequester as p0_2
            composer.e(-441911751)
            composer.e(-3687241)
            var rememberedState = composer.f()
            if (rememberedState == empty) {
                // The state is built from layoutScope, so it and the row content share one scope
                // object.
                rememberedState = V0.p_2(layoutScope)
                composer.A(rememberedState)
            }
            composer.C()
            val constraintSetState = rememberedState as V0.p_2
            val optimizationLevel = 257
            composer.e(-3686930)
            // optimizationLevel is constant, so after the first pass the pair is rebuilt only if
            // the slot is empty.
            val levelChanged = composer.E(optimizationLevel)
            var rememberedPair = composer.f()
            if (levelChanged || rememberedPair == empty) {
                val policy = V0.j(measurer, constraintSetState, remeasureRequester)
                val helpersCallback = V0.k_2(remeasureRequester, constraintSetState)
                rememberedPair = Pair(policy, helpersCallback)
                composer.A(rememberedPair)
            }
            composer.C()
            val pair = rememberedPair as Pair<*, *>
            composer.C()
            val measurePolicy = pair.first as t0.F_2
            // This same callback instance is handed to ReceiptRowContent as onHelpersChanged.
            val onHelpersChanged = pair.second as () -> kotlin.Unit
            t0.v_2.a(
                B0.o_2.a(paddedModifier, MeasurerSemantics(measurer, 0)),
                V.c_2.b(composer, -819894182, ReceiptRowContent(layoutScope, onHelpersChanged, receipt, index)),
                measurePolicy,
                composer,
                48
            )
            composer.C()
        }
    }
}
