package com.brisato.commercial_drivers.android.ui.route.createroute
import N.*
import androidx.compose.ui.a_2
import androidx.compose.ui.b
import P0.*
import A.*

import A.h_2
import N.C1_2
import N.b1_2
import N.i_2
import N.l_2
import N.p0_2
import N.x1_2
import com.brisato.commercial_drivers.android.service.StationSearchItem
import app.routeplan.ui.AddStopAction
import app.routeplan.ui.OpenMapsAction
import routeui.StationSearchFooter
import t0.v_2
import ui.theme.Dimensions
import ui.theme.LocalDimensions
import v.j
import com.brisato.commercial_drivers.android.R

class RouteSearchScreen(
    isEditMode: p0_2<Boolean>,
    stations: p0_2<List<StationSearchItem>>,
    val fragment: CreateRouteFragment
) : Function3<h_2, l_2, Int, Unit> {
    /**
     * These properties hold the same p0_2 objects passed to the constructor, so the casts back to
     * p0_2 further down hold.
     */
    val isEditMode: x1_2<Boolean> = isEditMode
    val stations: x1_2<List<StationSearchItem>> = stations

    override fun invoke(scope: h_2, composer: l_2, changed: Int) {
        // When changed masked with 0x11 equals 16 and q() allows it, this pass is skipped.
        if ((changed and 0x11) == 16 && composer.q()) {
            composer.u()
        } else {
            val modifierCompanion = androidx.compose.ui.d_2.a_2.b
            composer.e(-1754120712)
            val dimens = composer.y(LocalDimensions) as Dimensions
            composer.C()
            val modifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, dimens.contentPadding.value)

            // Column layout
            composer.e(-483455358)
            val measurePolicy = A.g_2.a(A.b_2.c, a0.b_2.a_2.f, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.B()
            val localMap = composer.x()
            val constructor = v0.e_2.a_2.b_4
            val skippableUpdate = v_2.b(modifier)
            if (composer.r() !is N.e_2) {
                i_2.a()
                throw NullPointerException()
            }
            composer.p()
            if (composer.l()) {
                composer.s(constructor)
            } else {
                composer.z()
            }
            C1_2.a(composer, measurePolicy, v0.e_2.a_2.e)
            C1_2.a(composer, localMap, v0.e_2.a_2.d_4)
            val setCompositeKeyHash = v0.e_2.a_2.f
            // The composite key hash is written again when l() is true or when the stored value
            // differs from the current hash.
            if (composer.l() || composer.f() != compositeKeyHash) {
                j.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            U0.a_2.c(0, skippableUpdate, b1_2(composer), composer, 2058660585)

            // The button label switches between two string resources depending on isEditMode.
            val buttonText = A0.d_2.a(if (!isEditMode.value) R.string.done else R.string.save, composer)
            composer.e(-313415864)
            // The primary action reads isEditMode, so it is rebuilt when isEditMode, fragment or
            // stations changes.
            val primaryChanged = composer.E(isEditMode) or composer.E(fragment) or composer.E(stations)
            var onClickValue = composer.f()
            val empty = l_2.a_2.a
            if (primaryChanged || onClickValue === empty) {
                onClickValue = AddStopAction(
                    fragment,
                    isEditMode as p0_2<Boolean>,
                    stations as p0_2<List<StationSearchItem>>
                )
                composer.A(onClickValue)
            }
            val onClick = onClickValue as Function0<*>
            composer.C()
            composer.e(-313404157)
            // The secondary action does not take isEditMode, so only fragment or stations trigger
            // a rebuild.
            val secondaryChanged = composer.E(fragment) or composer.E(stations)
            var onSecondaryValue = composer.f()
            if (secondaryChanged || onSecondaryValue === empty) {
                onSecondaryValue = OpenMapsAction(fragment, stations as p0_2<List<StationSearchItem>>)
                composer.A(onSecondaryValue)
            }
            val onSecondaryClick = onSecondaryValue as Function0<*>
            composer.C()
            StationSearchFooter(null, buttonText, onClick, onSecondaryClick, composer, 0)
            composer.C()
            composer.D()
            composer.C()
            composer.C()
        }
    }
}
