package com.brisato.commercial_drivers.android.ui.route.saveroute
import androidx.compose.runtime.*
import androidx.compose.ui.a_2
import androidx.compose.ui.b
import androidx.compose.ui.k

import A.h_2
import A.r0_2
import A0.d_2
import G.y0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import A.a
import base.SaveClickHandler
import app.ui.buttons.Button as ActionButton
import buttons.AppTextField
import app.ui.buttons.ResultState
import buttons.TitleWithDescription

/**
 * Column body of the save-route screen: title, route name field and save button.
 */
class SaveRouteScreen(
    private val fragment: SaveRouteFragment,
    private val routeName: State<String>,
    private val routeStatus: State<ResultState>,
) : (h_2, Composer, Int) -> Unit {

    override fun invoke(columnScope: h_2, composer: Composer, changed: Int) {
        // When both low bits of changed are clear, they are filled with 4 or 2 depending on
        // composer.changed(columnScope). For example, changed 16 with E false gives dirty 18.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(columnScope)) 4 else 2)
        } else {
            changed
        }
        // 19 masks bits 16, 2 and 1. A value of 18 means bit 16 and bit 2 are set and bit 1 is
        // clear, as in the dirty 18 example.
        if ((dirty and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TitleWithDescription(
                d_2.a(2132017708, composer),
                d_2.a(2132017709, composer),
                composer,
                0
            )
            val name = routeName.value
            val viewModel = fragment.sharedModel
            composer.startReplaceableGroup(817167719)
            val viewModelChanged = composer.changedInstance(viewModel)
            var onNameChange = composer.rememberedValue()
            if (viewModelChanged || onNameChange == Composer.Empty) {
                onNameChange = RouteNameInputHandler(viewModel)
                composer.updateRememberedValue(onNameChange)
            }
            composer.endReplaceableGroup()
            val hint = d_2.a(2132017703, composer)
            val fillWidth = androidx.compose.foundation.layout.d_2.a
            // This is the shared model's selectedStatus, which RouteNameInputHandler sets, so its
            // errors show on the field.
            val nameError = routeStatus.value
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
            val actionText = d_2.a(2132017707, composer)
            composer.startReplaceableGroup(817188809)
            val fragmentChanged = composer.changed(fragment)
            var onSaveClick = composer.rememberedValue()
            if (fragmentChanged || onSaveClick == Composer.Empty) {
                onSaveClick = SaveClickHandler(fragment)
                composer.updateRememberedValue(onSaveClick)
            }
            composer.endReplaceableGroup()
            ActionButton(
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
