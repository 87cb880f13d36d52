/*
 * Shows the empty state of the saved-routes list as one full-width column: a title, a
 * secondary-coloured body line and a primary button that calls onCreateRoute. Each of the three
 * parts carries its own test tag and its own semantics properties, so UI tests can find them one
 * by one.
 */
package routeplanning

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.routes.CreateRouteButtonSemanticsCopy
import app.routes.NoSavedRoutesBodySemantics
import app.routes.NoSavedRoutesTitleSemantics
import app.ui.buttons.PrimaryButton
import com.brisato.commercial_drivers.android.R
import ui.theme.AppColors
import ui.theme.LocalDimensions

/** The saved-routes list when there are none: a title, a line of text and the create-route button. */
@Composable
fun NoSavedRoutes(onCreateRoute: () -> Unit) {
    // The medium inset pads all four sides of the column, so the texts and the button start at the
    // same edge.
    Column(modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium)) {
        Text(
            text = stringResource(R.string.no_saved_routes_title),
            style = MaterialTheme.typography.titleSmall,
            color = AppColors.black,
            modifier = Modifier.testTag("titleNoSavedRoutes").semantics(properties = NoSavedRoutesTitleSemantics())
        )
        // A small gap separates title from body; the medium gap below sets the button further
        // apart from the text.
        Spacer(modifier = Modifier.height(LocalDimensions.current.small))
        Text(
            text = stringResource(R.string.no_saved_routes_body),
            style = MaterialTheme.typography.bodySmall,
            color = AppColors.secondary,
            modifier = Modifier.testTag("bodyNoSavedRoutes").semantics(properties = NoSavedRoutesBodySemantics())
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
        // Only the button is stretched with fillMaxWidth; the two texts keep their own width
        // inside the full-width column.
        PrimaryButton(
            text = stringResource(R.string.create_route),
            onClick = onCreateRoute,
            modifier = Modifier.testTag("buttonCreateRoute").semantics(properties = CreateRouteButtonSemanticsCopy())
                .fillMaxWidth()
        )
    }
}
