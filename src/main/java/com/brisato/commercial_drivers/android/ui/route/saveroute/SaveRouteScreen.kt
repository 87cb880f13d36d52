/*
 * Draws the save-route form inside a column: a title, the route name field, a weighted spacer and
 * a Save button. The field shows the shared name and error States and sends each edit to
 * RouteNameInputHandler. The button sends clicks to SaveClickHandler. Each handler is remembered
 * in its own group and rebuilt only when the object it holds changes, so recompositions keep the
 * same callback instances.
 */
package com.brisato.commercial_drivers.android.ui.route.saveroute
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import bridge.ui.stringResource
import androidx.compose.foundation.layout.fillMaxWidth

import androidx.compose.foundation.layout.ColumnScope
import bridge.foundation.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import base.SaveClickHandler
import app.ui.buttons.Button
import buttons.AppTextField
import app.ui.buttons.ResultState
import buttons.TitleWithDescription
import com.brisato.commercial_drivers.android.R
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization

class SaveRouteScreen(
    private val fragment: SaveRouteFragment,
    private val routeName: State<String>,
    private val nameErrorState: State<ResultState>,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // When both low bits of changed are clear, they are filled with 4 or 2 depending on
        // composer.changed(columnScope). For example, changed 16 with changed(columnScope) false gives dirty 18.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(columnScope)) 4 else 2)
        } else {
            changed
        }
        // With dirty 18 from the example above and a skipping composer, 18 and 19 is 18, so the
        // body is skipped. If changed(columnScope) is true instead, dirty is 20, and 20 and 19 is
        // 16, so the body runs.
        if ((dirty and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TitleWithDescription(
                stringResource(R.string.save_route_title, composer),
                stringResource(R.string.save_route_description, composer),
                composer,
                0
            )
            // Reading routeName.value inside this lambda makes each name change recompose the
            // form.
            val name = routeName.value
            val viewModel = fragment.sharedModel
            composer.startReplaceableGroup(817167719)
            // changedInstance compares by identity, so only a different view model instance
            // rebuilds the handler.
            val viewModelChanged = composer.changedInstance(viewModel)
            var onNameChange = composer.rememberedValue()
            if (viewModelChanged || onNameChange == Composer.Empty) {
                onNameChange = RouteNameInputHandler(viewModel)
                composer.updateRememberedValue(onNameChange)
            }
            composer.endReplaceableGroup()
            val hint = stringResource(R.string.route_name_hint, composer)
            val fillWidth = Modifier.fillMaxWidth()
            // This is the shared model's routeNameError, which RouteNameInputHandler sets, so its
            // errors show on the field.
            val nameError = nameErrorState.value
            // Words capitalization upper-cases the first letter of each word; Done sets the
            // keyboard's action key.
            val keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Done)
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
            // With fill set, the weighted spacer takes the column's leftover height, which pushes
            // the Save button to the bottom.
            Spacer(composer, with(columnScope) { Modifier.weight(1f, true) })
            val actionText = stringResource(R.string.save, composer)
            composer.startReplaceableGroup(817188809)
            // changed compares by equality, unlike changedInstance above, so the click handler is
            // rebuilt only when the fragment compares unequal to the one remembered.
            val fragmentChanged = composer.changed(fragment)
            var onSaveClick = composer.rememberedValue()
            if (fragmentChanged || onSaveClick == Composer.Empty) {
                onSaveClick = SaveClickHandler(fragment)
                composer.updateRememberedValue(onSaveClick)
            }
            composer.endReplaceableGroup()
            // Uses the same full-width modifier as the name field, so the button and field line
            // up.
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
