/*
 * Draws a padded, full-width button that opens the route form in new-route mode.
 */
package com.brisato.commercial_drivers.android.ui.route

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.brisato.commercial_drivers.android.R
import app.ui.buttons.PrimaryButton
import ui.theme.LocalDimensions

/**
 * The opt-in is needed for the experimental testTagsAsResourceId property used below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun RouteCreateButtonScreen(
    fragment: RoutePlanningFragment,
) {
    Column(
        modifier = Modifier
            .padding(LocalDimensions.current.spacing)
    ) {

        // Exposing the test tag as a resource id lets UI automation outside Compose find the
        // button as buttonCreateRoute. Passing false marks a new route, which sets editMode to
        // true.
        PrimaryButton(
            modifier = Modifier
                .testTag("buttonCreateRoute")
                .semantics { testTagsAsResourceId = true }
                .fillMaxWidth(),
            text = stringResource(R.string.create_route),
            onClick = { fragment.navigateToCreateRoute(false) }
        )
    }
}
