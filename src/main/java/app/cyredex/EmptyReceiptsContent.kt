package app.cyredex
import N.*
import androidx.compose.ui.a_2
import androidx.compose.ui.b
import androidx.compose.ui.k
import P0.*
import A.*

import L.O1_2
import L.i
import N.C1_2
import N.b1_2
import components.AppDivider
import ui.theme.AppColors
import ui.theme.DimensionsDefaults
import ui.theme.AppTypography
import w0.U0_2
import com.brisato.commercial_drivers.android.R

/**
 * Empty state: a message text followed by a divider inside one layout node.
 */
class EmptyReceiptsContent(
    val modifier: androidx.compose.ui.d_2
) : kotlin.Function2<N.l_2, Int, kotlin.Unit> {
    override fun invoke(composer: N.l_2, changed: Int) {
        if ((changed and 3) == 2 && composer.q()) {
            composer.u()
        } else {
            composer.e(-483455358)
            val companion = androidx.compose.ui.d_2.a_2.b
            val measurePolicy = A.g_2.a(A.b_2.c, a0.b_2.a_2.f, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.B()
            val localMap = composer.x()
            val nodeFactory = v0.e_2.a_2.b_4
            val content = t0.v_2.b(companion)
            // The current composer.r() must be an N.e_2. Otherwise N.i_2.a() runs and a
            // NullPointerException is thrown before any node is emitted.
            if (composer.r() !is N.e_2) {
                N.i_2.a()
                throw NullPointerException()
            }
            composer.p()
            if (composer.l()) {
                composer.s(nodeFactory)
            } else {
                composer.z()
            }
            C1_2.a(composer, measurePolicy, v0.e_2.a_2.e)
            C1_2.a(composer, localMap, v0.e_2.a_2.d_4)
            val setCompositeKeyHash = v0.e_2.a_2.f
            // The key hash is written on insertion or when the stored value differs, rather than
            // on every pass.
            if (composer.l() || composer.f() != compositeKeyHash) {
                v.j.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            U0.a_2.c(0, content, b1_2(composer), composer, 2058660585)
            val textModifier = androidx.compose.foundation.layout.c_2.e(
                B0.o_2.a(U0_2.a(modifier, "noTransactionText"), NoTransactionSemantics()),
                16
            ).k(androidx.compose.foundation.layout.d_2.a)
            val text = A0.d_2.a(R.string.no_receipts, composer)
            val typography = AppTypography.current(composer)
            val secondaryText = AppColors.secondaryText
            val textStyle = D0.C_2.a(typography.i, secondaryText, 0L, null, null, 0L, 0L, null, null, 16777214)
            O1_2.b(
                text, textModifier, 0L, 0L, null, null, null, 0L, null, O0.h_2(3), 0L, 0, false, 0, 0, null,
                textStyle, composer, 0, 0, 65020
            )
            AppDivider(
                modifier,
                androidx.compose.foundation.layout.c_2.a(DimensionsDefaults.defaultDimensions.horizontalSpacing.r, 0.0f, 14),
                AppColors.dividerColor,
                0.0f,
                composer,
                432,
                8
            )
            // These closing calls mirror the openings above in reverse order, so adding or
            // removing one breaks the pairing.
            composer.C()
            composer.D()
            composer.C()
            composer.C()
        }
    }
}
