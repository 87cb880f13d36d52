package app.profile.compose
import N.*
import L.*
import androidx.compose.ui.a_2
import androidx.compose.ui.b
import androidx.compose.ui.k
import B.*
import P0.*
import A.*

import A.d0_2
import L.a0_2
import L.b0_2
import N.B0_2
import N.C1_2
import N.b1_2
import N.l_2
import app.ui.buttons.FillSpacers
import app.ui.buttons.Spacer
import g0.O_2

/**
 * Fills the area with a background colour, then shows either a padded spacer or the list with an
 * optional bottomContent column.
 */
class PaddedContent(
    val useBackgroundColor: Boolean,
    val showProgress: Boolean,
    val modifier: androidx.compose.ui.d_2,
    val fillScreen: Boolean,
    val verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
    val listState: B.J_2,
    val horizontalAlignment: a0.b_2.b_3,
    val content: Function1<B.H_2, Unit>,
    bottomContent: V.a_2,
) : Function3<d0_2, l_2, Int, Unit> {
    val bottomContent: Function3<A.h_2, l_2, Int, Unit> = N.castLambda(bottomContent)

    override operator fun invoke(
        contentPadding: d0_2,
        composer: l_2,
        changed: Int,
    ) {
        var changed1: Int
        // With bits 1–2 clear, the state of contentPadding is unknown, so it is compared: 4 if
        // changed, 2 if the same.
        if (changed and 6 == 0) {
            changed1 = changed or if (composer.E(contentPadding)) 4 else 2
        } else {
            changed1 = changed
        }
        // 19 masks bit 4 plus the padding bits. Caller sends 16 and padding is equal: 16 or 2 =
        // 18, so the body may be skipped. If padding changed: 16 or 4 = 20, and 20 and 19 = 16, so
        // it runs.
        if (changed1 and 19 != 18 || !composer.q()) {
            val companion: androidx.compose.ui.Modifier = androidx.compose.ui.d_2.a_2.b
            val rootModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.d_2.b
            val color: Long
            // useBackgroundColor picks field n of the a0_2 value, otherwise field p. Each branch has its
            // own key.
            if (useBackgroundColor) {
                composer.e(229896458)
                color = (composer.y(b0_2.a_5) as a0_2).n
                composer.C()
            } else {
                composer.e(229993581)
                color = (composer.y(b0_2.a_5) as a0_2).p.value.toLong()
                composer.C()
            }
            val background: androidx.compose.ui.d_2 = androidx.compose.foundation.c_2.a(rootModifier, color, O_2.a)
            composer.e(733328855)
            val measurePolicy: t0.F_2 =
                A.e_2.c(a0.b_2.a_2.a, false, composer)
            composer.e(-1323940314)
            val i: Int = composer.B()
            val currentCompositionLocalMap: B0_2 = composer.x()
            val ComposeUiNode = v0.e_2.a_2.b_4
            val materializer: V.a_2 = t0.v_2.b(background)
            // When r() is not an N.e_2, nothing in this box is emitted.
            if (!(composer.r() is N.e_2<*>)) {
                N.i_2.a()
            } else {
                composer.p()
                if (composer.l()) {
                    composer.s(ComposeUiNode)
                } else {
                    composer.z()
                }
                val updateNode = v0.e_2.a_2.e
                C1_2.a(composer, measurePolicy, updateNode)
                val updateNode1 = v0.e_2.a_2.d_4
                C1_2.a(composer, currentCompositionLocalMap, updateNode1)
                val updateNode2 = v0.e_2.a_2.f
                // v.j.a runs unless l() is false and the stored value already equals i.
                if (!composer.l() && composer.f() == i) {
                } else {
                    v.j.a(i, composer, i, updateNode2)
                }
                U0.a_2.c(0, materializer, b1_2(composer), composer, 2058660585)
                // Either the loading placeholder or the list with its optional footer
                if (showProgress) {
                    composer.e(-12262292)
                    // When showProgress is true only this spacer is shown; listState, content and bottomContent
                    // go unused.
                    FillSpacers.Spacer(androidx.compose.foundation.layout.c_2.d(
                        modifier,
                        contentPadding
                    ), composer, 0)
                    composer.C()
                } else {
                    composer.e(-12144678)
                    composer.e(-483455358)
                    val arrangement: A.b_2.j = A.b_2.c
                    val horizontalAlignment: a0.c_2.a_2 = a0.b_2.a_2.f
                    val measurePolicy1: t0.F_2 =
                        A.g_2.a(arrangement, horizontalAlignment, composer)
                    composer.e(-1323940314)
                    val i1: Int = composer.B()
                    val currentCompositionLocalMap1: B0_2 = composer.x()
                    val modifier1: V.a_2 =
                        t0.v_2.b(companion)
                    if (!(composer.r() is N.e_2<*>)) {
                        N.i_2.a()
                    } else {
                        composer.p()
                        if (composer.l()) {
                            composer.s(ComposeUiNode)
                        } else {
                            composer.z()
                        }
                        C1_2.a(
                            composer,
                            measurePolicy1,
                            updateNode,
                        )
                        C1_2.a(
                            composer,
                            currentCompositionLocalMap1,
                            updateNode1,
                        )
                        if (!composer.l() && composer.f() == i1) {
                        } else {
                            v.j.a(i1, composer, i1, updateNode2)
                        }
                        U0.a_2.c(0, modifier1, b1_2(composer), composer, 2058660585)
                        val boxScope: A.i_2 = A.i_2.a
                        // contentPadding is chained after the caller's modifier and the fill
                        // element, in that order.
                        val startPadding: androidx.compose.ui.d_2 = androidx.compose.foundation.layout.c_2.d(
                            modifier.k(rootModifier),
                            contentPadding
                        )
                        val modifier2: androidx.compose.ui.d_2 = boxScope.a(startPadding, true)
                        // Unfilled screens always use A.b_2.f, whatever verticalArrangement holds.
                        val listArrangement: androidx.compose.foundation.layout.Arrangement.Vertical =
                            if (fillScreen) verticalArrangement else A.b_2.f
                        B.a_2.a(
                            modifier2,
                            listState,
                            null,
                            false,
                            listArrangement,
                            horizontalAlignment,
                            null,
                            false,
                            content,
                            composer,
                            0,
                            204,
                        )
                        // The inner column reuses the outer arrangement and alignment, so both
                        // stack the same way.
                        composer.e(-483455358)
                        val measurePolicy2: t0.F_2 =
                            A.g_2.a(arrangement, horizontalAlignment, composer)
                        composer.e(-1323940314)
                        val i2: Int = composer.B()
                        val currentCompositionLocalMap2: B0_2 = composer.x()
                        val modifier3: V.a_2 =
                            t0.v_2.b(companion)
                        if (!(composer.r() is N.e_2<*>)) {
                            N.i_2.a()
                        } else {
                            composer.p()
                            if (composer.l()) {
                                composer.s(ComposeUiNode)
                            } else {
                                composer.z()
                            }
                            C1_2.a(
                                composer,
                                measurePolicy2,
                                updateNode,
                            )
                            C1_2.a(
                                composer,
                                currentCompositionLocalMap2,
                                updateNode1,
                            )
                            if (!composer.l() && composer.f() == i2) {
                            } else {
                                v.j.a(i2, composer, i2, updateNode2)
                            }
                            U0.a_2.c(0, modifier3, b1_2(composer), composer, 2058660585)
                            composer.e(1120723094)
                            // The bottomContent appears only for a fillScreen layout and is given the box scope
                            // from A.i_2.a.
                            if (fillScreen) {
                                bottomContent.invoke(boxScope, composer, 6)
                            }
                            // These closing calls unwind the inner column, the outer column and
                            // the branch group, innermost first. Add or remove a level only
                            // together with its matching calls.
                            composer.C()
                            composer.C()
                            composer.D()
                            composer.C()
                            composer.C()
                            composer.C()
                            composer.D()
                            composer.C()
                            composer.C()
                            composer.C()
                        }
                    }
                }
                composer.C()
                composer.D()
                composer.C()
                composer.C()
            }
        } else {
            composer.u()
        }
    }
}
