package routeui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.routeplan.ui.addStopRow
import app.routeplan.ui.routePlanItem
import app.routeplan.ui.saveOrEditRouteButton
import ui.theme.AppColors
import ui.theme.LocalDimensions

// The route form's pieces under the names the hand-driven create-route items call them by.

private fun Composer.draw(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 1)

/** A stop of the route (routePlanItem): reorder handle and remove icon while [editing]. */
@Suppress("UNUSED_PARAMETER")
fun StationItem(
    modifier: Modifier?, index: Int, title: String, body: String, label: String?, editing: Boolean, lastItem: Boolean,
    reorderModifier: Modifier, onRemove: Function0<*>, composer: Composer, changed: Int
) = composer.draw {
    routePlanItem(modifier ?: Modifier, index, title, body, editing = editing, lastItem = lastItem,
        reorderModifier = reorderModifier, onRemove = onRemove as () -> Unit)
}

/** An "Add stop" row (addStopRow) with the stop's letter; [last] drops its divider. */
@Suppress("UNUSED_PARAMETER")
fun RouteButton(
    modifier: Modifier?, index: Int, label: String?, last: Boolean, onClick: Function0<*>, composer: Composer,
    changed: Int, defaults: Int
) = composer.draw { addStopRow(modifier ?: Modifier, index, lastItem = last, onAddStop = onClick as () -> Unit) }

/** The form's buttons (saveOrEditRouteButton): save or edit, and directions in the maps app. */
@Suppress("UNUSED_PARAMETER")
fun StationSearchFooter(
    modifier: Modifier?, label: String, onPrimary: Function0<*>, onSecondary: Function0<*>, composer: Composer, changed: Int
) = composer.draw {
    saveOrEditRouteButton(modifier ?: Modifier, label, onPrimary as () -> Unit, onSecondary as () -> Unit)
}

/** A line of text under the stops (e.g. the maximum number of stops). */
@Suppress("UNUSED_PARAMETER")
fun SectionMessage(modifier: Modifier?, message: String, composer: Composer, changed: Int) =
    composer.draw { Message(modifier, message) }

@Composable
private fun Message(modifier: Modifier?, message: String) =
    Text(
        text = message,
        color = AppColors.secondary,
        style = MaterialTheme.typography.bodySmall,
        modifier = (modifier ?: Modifier).testTag("textRouteMessage")
            .padding(horizontal = LocalDimensions.current.medium, vertical = LocalDimensions.current.large)
    )
