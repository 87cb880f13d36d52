/*
 * Lays out the filter screen's bottom bar: a padded column on the theme background holding one row
 * with a clear-all button and an apply button. Each button's click handler is an action object
 * built from the fragment, so this composable only arranges and styles the buttons and leaves the
 * work to those actions.
 */
package com.brisato.commercial_drivers.android.ui.map.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.torberex.ui.ApplyFiltersAction
import app.torberex.ui.ClearFiltersAction
import app.ui.buttons.PrimaryButton
import app.ui.buttons.SecondaryButton
import ui.theme.LocalDimensions
import app.ui.theme.altSecondaryClickableBackgroundColor
import app.ui.theme.primaryClickableTextColor
import com.brisato.commercial_drivers.android.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FilterButtonsContent(fragment: TorbeRexFragment) {
    Column(
        modifier =
            Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(LocalDimensions.current.spacing),
        verticalArrangement = Arrangement.Top,
    ) {
        // Row spacing plus weight(1f) on both buttons splits the remaining width equally between
        // the two buttons after the gap.
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SecondaryButton(
                modifier = Modifier
                    .testTag(tag = "buttonClearAll")
                    .semantics { }
                    .weight(1f),
                text = stringResource(id = R.string.clear_all),
                containerColor = altSecondaryClickableBackgroundColor,
                contentColor = primaryClickableTextColor,
                onClick = remember(fragment) { ClearFiltersAction(fragment) },
            )

            PrimaryButton(
                modifier =
                    Modifier
                        .testTag(tag = "buttonApply")
                        .semantics {
                            // Exposes test tags as resource ids for this node and its children, so
                            // UI automation that looks views up by resource id can find
                            // buttonApply.
                            testTagsAsResourceId = true
                        }
                        .weight(1f),
                text = stringResource(id = R.string.apply),
                contentPadding = PaddingValues(all = LocalDimensions.current.buttonPadding),
                onClick = remember(fragment) { ApplyFiltersAction(fragment) },
            )
        }
    }
}
