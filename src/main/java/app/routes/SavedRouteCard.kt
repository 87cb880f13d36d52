/*
 * Draws one row of the saved-routes list in Compose. render is the entry point for callers that
 * already hold a Composer, and it runs the private Card composable inside that composer. Card puts
 * the title and body in a weighted column beside a remove icon, tags each element with the row
 * index for tests, and adds a divider under every row except the last.
 */
package app.routes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import app.ui.components.Divider
import com.brisato.commercial_drivers.android.R
import ui.theme.AppColors
import ui.theme.LocalDimensions

/** One saved route in the list: its name and "<duration> · <n> stops"; tap opens it, the icon removes it. */
internal object SavedRouteCard {
    @Suppress("UNUSED_PARAMETER")
    fun render(
        modifier: Modifier?, index: Int, title: String, body: String, label: String?, last: Boolean,
        onSelect: () -> Unit, onRemove: () -> Unit, composer: Composer, changed: Int
    ) {
        // A null modifier falls back to the plain Modifier. The wrapped call is then run with the
        // caller's composer and 1 as its changed flags.
        val card: @Composable () -> Unit = { Card(modifier ?: Modifier, index, title, body, last, onSelect, onRemove) }
        (card as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun Card(
        modifier: Modifier, index: Int, title: String, body: String, last: Boolean, onSelect: () -> Unit, onRemove: () -> Unit
    ) {
        // The whole column is the tap target for onSelect, so a tap on the title, the body or the
        // padding opens the route.
        Column(modifier = modifier.background(MaterialTheme.colorScheme.background).clickable { onSelect() }) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = LocalDimensions.current.medium, vertical = LocalDimensions.current.large),
                horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the two texts all the width that the icon and the spacing
                // leave, so a long title cannot push the icon off the row.
                Column(modifier = Modifier.weight(1f)) {
                    // The index goes into both the test tag and the semantics, which keeps rows
                    // apart; for example, index 2 gives textSavedRoutePlanTitle2.
                    Text(
                        text = title, color = AppColors.black, style = MaterialTheme.typography.titleSmall,
                        modifier = Modifier.testTag("textSavedRoutePlanTitle$index")
                            .semantics(properties = SavedRoutePlanTitleSemantics(index))
                    )
                    Spacer(modifier = Modifier.height(LocalDimensions.current.small))
                    Text(
                        text = body, color = AppColors.secondary, style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.testTag("textSavedRoutePlanBody$index")
                            .semantics(properties = SavedRoutePlanBodySemantics(index))
                    )
                }
                // Color.Unspecified keeps the drawable's own colours. The icon has its own
                // clickable, so a tap on it goes to onRemove.
                Icon(
                    painter = painterResource(R.drawable.ic_remove), contentDescription = "iconRemoveRoute$index",
                    modifier = Modifier.size(LocalDimensions.current.iconSize).testTag("iconRemoveRoute$index")
                        .clickable { onRemove() },
                    tint = Color.Unspecified
                )
            }
            // Skipping the divider for the last row leaves no line under the final card. The start
            // padding indents the line by the dp14 dimension.
            if (!last) Divider(modifier = Modifier.padding(start = LocalDimensions.current.dp14), color = AppColors.surfaceVariant)
        }
    }
}
