/*
 * Composable pieces of a route plan screen: a save-or-edit button pair, a current-location row,
 * stop rows with optional edit controls, add-stop rows, info and empty cards, and a section
 * header. None of them hold state, and every action is a callback the caller passes in, so a tap
 * only reports an intent and the caller changes the route. Stop rows and add-stop rows share one
 * rule: a divider indented by dp14 under each row not flagged lastItem. Test tags and content
 * descriptions mostly carry the same string, with the stop index appended in per-stop rows.
 */
package app.routeplan.ui

import com.brisato.commercial_drivers.android.R
import app.ui.components.Divider
import app.ui.components.Label
import app.ui.buttons.PrimaryButton
import app.ui.buttons.SecondaryButton
import app.util.ProvinceCodes
import ui.theme.AppColors
import ui.theme.LocalDimensions
import ui.theme.getDimensions
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

    /**
     * Stacks two full-width buttons separated by a medium spacer: the primary one shows label and
     * runs onSaveOrEdit, and the secondary one shows the Directions string and runs onDirections.
     */
    @Composable
    fun saveOrEditRouteButton(
        modifier: Modifier = Modifier,
        label: String,
        onSaveOrEdit: () -> Unit,
        onDirections: () -> Unit
    ) {
        // Any label that contains "save" in any letter case, such as "Save route" or "SAVE", gets
        // the save tag. Every other label gets the edit tag, so changing the label text can change
        // which tag tests see.
        val buttonTag = if (label.contains("save", ignoreCase = true)) {
            "buttonSaveRoute"
        } else {
            "buttonEditRoute"
        }
        // The tag and the content description carry the same string, so tests can find the button
        // through either one.
        PrimaryButton(
            text = label,
            onClick = { onSaveOrEdit() },
            modifier = Modifier
                .testTag(buttonTag)
                .semantics { contentDescription = buttonTag }
                .fillMaxWidth()
        )
        // The spacer height comes from LocalDimensions, so it follows whatever dimensions the
        // surrounding theme provides.
        Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
        // The Directions text comes from resources but its tag is fixed, so translated text does
        // not change how tests find the button.
        SecondaryButton(
            text = stringResource(R.string.title_directions),
            onClick = { onDirections() },
            modifier = Modifier
                .testTag("buttonDirections")
                .semantics { contentDescription = "buttonDirections" }
                .fillMaxWidth(),
            contentColor = AppColors.onSurface,
            strokeColor = AppColors.black
        )
    }

    /**
     * Shows a fixed current-location row with an icon and a title and body from resources; it
     * takes no location data, so the text stays the same whatever the device position.
     */
    @Composable
    fun currentLocationSection(modifier: Modifier = Modifier) {
        Column(modifier = modifier.background(MaterialTheme.colorScheme.background)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getDimensions().medium, vertical = getDimensions().large),
                horizontalArrangement = Arrangement.spacedBy(getDimensions().medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tint Color.Unspecified keeps the drawable's own colours instead of recolouring
                // it with the content colour; the shadow uses one colour for both ambient and spot
                // light.
                Icon(
                    painter = painterResource(R.drawable.ic_current_location),
                    contentDescription = "iconCurrentLocation",
                    modifier = Modifier
                        .size(getDimensions().iconSize)
                        .padding(getDimensions().iconPadding)
                        .clip(MaterialTheme.shapes.extraSmall)
                        .shadow(
                            elevation = 3.dp,
                            ambientColor = Color(0x29000000),
                            spotColor = Color(0x29000000)
                        ),
                    tint = Color.Unspecified
                )
                // The title and body sit in a nested Column, so the Row centres the pair as one
                // block against the icon.
                Column {
                    Text(
                        text = stringResource(R.string.title_current_location),
                        style = MaterialTheme.typography.titleSmall,
                        color = AppColors.secondary,
                        modifier = Modifier
                            .testTag("textCurrentLocation")
                            .semantics { contentDescription = "textCurrentLocation" }
                    )
                    Spacer(modifier = Modifier.height(getDimensions().small))
                    Text(
                        text = stringResource(R.string.label_current_current),
                        style = MaterialTheme.typography.bodySmall,
                        color = AppColors.tertiary,
                        modifier = Modifier
                            .testTag("textCurrentLocationBody")
                            .semantics { contentDescription = "textCurrentLocationBody" }
                    )
                }
            }
        }
    }

    /**
     * Draws a tappable row for adding a stop at position index, with the label from
     * ProvinceCodes.toColumnLabel(index) and an add-stop text; index also suffixes both tags.
     */
    @Composable
    fun addStopRow(
        modifier: Modifier = Modifier,
        index: Int,
        label: String = stringResource(R.string.default_stop_label),
        lastItem: Boolean = false,
        onAddStop: () -> Unit
    ) {
        // The click handler sits on the outer Column, so a tap anywhere in the row, including the
        // divider area, calls onAddStop.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .clickable { onAddStop() }
        ) {
            // This row uses extraLarge vertical padding where routePlanItem uses large, and reads
            // its dimensions from LocalDimensions rather than getDimensions().
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalDimensions.current.medium,
                        vertical = LocalDimensions.current.extraLarge
                    ),
                horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Given index 3, the label's tag is iconCircleAlphabet3 and the text's tag is
                // textAddStop3.
                Label(
                    ProvinceCodes.toColumnLabel(index),
                    "iconCircleAlphabet$index"
                )
                Text(
                    text = stringResource(R.string.label_add_stop),
                    color = AppColors.outline,
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier
                        .testTag("textAddStop$index")
                        .semantics { contentDescription = "textAddStop$index" }
                )
            }
            // This follows the same divider rule as routePlanItem, so add-stop rows and stop rows
            // line up visually.
            if (!lastItem) {
                // The divider starts dp14 in from the start edge rather than spanning the full
                // row.
                Divider(
                    modifier = Modifier.padding(start = LocalDimensions.current.dp14),
                    color = AppColors.surfaceVariant
                )
            }
        }
    }

    /**
     * A full-width card with the title above the body; both content descriptions take the title,
     * not an index, as their suffix, so two cards with the same title get the same descriptions.
     */
    @Composable
    fun routeInfoCard(
        modifier: Modifier = Modifier,
        title: String,
        body: String
    ) {
        // The caller's modifier is extended here, so width or padding set by the caller applies to
        // the whole card.
        Surface(modifier = modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(getDimensions().large)) {
                // Only semantics is set here, with no test tag, so tests find these texts by
                // content description; for example, the title Fuel gives textRoutePlanTitleFuel.
                Text(
                    text = title,
                    color = AppColors.black,
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.semantics { contentDescription = "textRoutePlanTitle$title" }
                )
                Spacer(modifier = Modifier.height(getDimensions().small))
                Text(
                    text = body,
                    color = AppColors.secondary,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.semantics { contentDescription = "textRoutePlanBody$title" }
                )
            }
        }
    }

    /**
     * A full-width Surface holding only a Box with padding and no content, so its height comes
     * from that padding alone.
     */
    @Composable
    fun emptyStateCard(modifier: Modifier = Modifier) {
        Surface(modifier = Modifier.fillMaxWidth()) {
            Box(modifier = Modifier.padding(getDimensions().large))
        }
    }

    /**
     * Draws one stop of the route with its label, title and body, plus edit icons. reorderModifier
     * is applied only to the reorder icon, so any gesture the caller supplies there acts on the
     * icon and not on the whole row.
     */
    @Composable
    fun routePlanItem(
        modifier: Modifier,
        index: Int,
        title: String,
        body: String,
        label: String = stringResource(R.string.default_stop_label),
        editing: Boolean,
        lastItem: Boolean = false,
        reorderModifier: Modifier,
        onRemove: () -> Unit
    ) {
        // The caller's modifier is extended with the background, so anything the caller sets, such
        // as padding or an item animation, applies to the whole stop including its divider.
        Column(modifier = modifier.background(MaterialTheme.colorScheme.background)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getDimensions().medium, vertical = getDimensions().large),
                horizontalArrangement = Arrangement.spacedBy(getDimensions().medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same index sets both the stop label and every tag suffix in this row. For
                // example, index 2 gives "textRoutePlanTitle2" and "iconRemove2", so tests can
                // reach each row.
                Label(
                    ProvinceCodes.toColumnLabel(index),
                    "iconCircleAlphabet$index"
                )
                // The weight takes up the width left in the row, which pushes the icons to the end
                // edge however long the title or body is.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = title,
                        color = AppColors.secondary,
                        style = MaterialTheme.typography.titleSmall,
                        modifier = Modifier
                            .testTag("textRoutePlanTitle$index")
                            .semantics { contentDescription = "textRoutePlanTitle$index" }
                    )
                    Spacer(modifier = Modifier.height(getDimensions().small))
                    Text(
                        text = body,
                        color = AppColors.tertiary,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier
                            .testTag("textRoutePlanBody$index")
                            .semantics { contentDescription = "textRoutePlanBody$index" }
                    )
                }
                // The reorder and remove icons appear only while editing. Otherwise
                // rows show just the stop label and the text.
                if (editing) {
                    // reorderModifier comes first in the chain, so its effects apply before this
                    // icon's size and padding.
                    Icon(
                        painter = painterResource(R.drawable.ic_reorder),
                        contentDescription = "iconReorder$index",
                        modifier = reorderModifier
                            .size(getDimensions().iconSize)
                            .padding(getDimensions().iconPadding),
                        tint = Color.Unspecified
                    )
                    // Only this icon is clickable, so tapping the text does nothing; the tap runs
                    // onRemove, and the row goes away only when the caller updates its list.
                    Icon(
                        painter = painterResource(R.drawable.ic_remove),
                        contentDescription = "iconRemove$index",
                        modifier = Modifier
                            .size(getDimensions().iconSize)
                            .clickable { onRemove() },
                        tint = Color.Unspecified
                    )
                }
            }
            // A divider is drawn under every row except the one flagged lastItem.
            if (!lastItem) {
                // For a list of three stops, only the third should pass lastItem = true, which
                // leaves no divider under the final row.
                Divider(
                    modifier = Modifier.padding(start = getDimensions().dp14),
                    color = AppColors.surfaceVariant
                )
            }
        }
    }

    /**
     * A full-width Surface with the label in bodySmall text; it sets no padding, test tag or
     * description, so the Text's own semantics expose the label string.
     */
    @Composable
    fun sectionHeader(
        modifier: Modifier = Modifier,
        label: String
    ) {
        Surface(modifier = modifier.fillMaxWidth()) {
            Text(
                text = label,
                color = AppColors.onSurface,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
