package com.brisato.commercial_drivers.android.ui.route.saveroute
import N.*
import androidx.compose.ui.a_2
import androidx.compose.ui.b
import androidx.compose.ui.k

import A.h_2
import A.r0_2
import A0.d_2
import G.y0_2
import N.l_2
import N.x1_2
import A.a
import base.SaveClickHandler
import app.ui.buttons.Button
import buttons.AppTextField
import app.ui.buttons.ResultState
import buttons.TitleWithDescription
import com.brisato.commercial_drivers.android.R

/**
 * Column body of the save-route screen: title, route name field and save button.
 */
class SaveRouteScreen(
    private val fragment: SaveRouteFragment,
    private val routeName: x1_2<String>,
    private val nameErrorState: x1_2<ResultState>,
) : (h_2, l_2, Int) -> Unit {

    override fun invoke(columnScope: h_2, composer: l_2, changed: Int) {
        // When both low bits of changed are clear, they are filled with 4 or 2 depending on
        // composer.E(columnScope). For example, changed 16 with E false gives dirty 18.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.E(columnScope)) 4 else 2)
        } else {
            changed
        }
        // 19 masks bits 16, 2 and 1. A value of 18 means bit 16 and bit 2 are set and bit 1 is
        // clear, as in the dirty 18 example.
        if ((dirty and 19) == 18 && composer.q()) {
            composer.u()
        } else {
            TitleWithDescription(
                d_2.a(R.string.save_route_title, composer),
                d_2.a(R.string.save_route_description, composer),
                composer,
                0
            )
            val name = routeName.value
            val viewModel = fragment.sharedModel
            composer.e(817167719)
            val viewModelChanged = composer.k(viewModel)
            var onNameChange = composer.f()
            if (viewModelChanged || onNameChange == l_2.a_2.a) {
                onNameChange = RouteNameInputHandler(viewModel)
                composer.A(onNameChange)
            }
            composer.C()
            val hint = d_2.a(R.string.route_name_hint, composer)
            val fillWidth = androidx.compose.foundation.layout.d_2.a
            // This is the shared model's routeNameError, which RouteNameInputHandler sets, so its
            // errors show on the field.
            val nameError = nameErrorState.value
            val keyboardOptions = y0_2(2, 0, 7, 22)
            AppTextField(
                name,
                onNameChange as (String) -> Unit,
                hint,
                fillWidth,
                false,
                null,
                null,
                keyboardOptions,
                null,
                nameError,
                null,
                composer,
                12585984,
                0,
                1392
            )
            r0_2.a(composer, columnScope.a(androidx.compose.ui.d_2.a_2.b, true))
            val actionText = d_2.a(R.string.save, composer)
            composer.e(817188809)
            val fragmentChanged = composer.E(fragment)
            var onSaveClick = composer.f()
            if (fragmentChanged || onSaveClick == l_2.a_2.a) {
                onSaveClick = SaveClickHandler(fragment)
                composer.A(onSaveClick)
            }
            composer.C()
            Button(
                actionText,
                onSaveClick as () -> Unit,
                fillWidth,
                0L,
                0L,
                false,
                composer,
                384,
                56
            )
        }
    }
}
