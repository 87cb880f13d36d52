package app.torberex.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.brisato.commercial_drivers.android.R
import components.AppDivider
import app.filter.FilterItem
import ui.theme.AppColors
import ui.theme.LocalDimensions

/**
 * Collapsible group of filter options. The checked flag only seeds the expanded state on first
 * composition; later changes to it are ignored because rememberSaveable has no key.
 */
@Composable
fun FilterGroup(
    title: String,
    checked: Boolean,
    items: List<FilterItem>,
    onFilterChanged: (FilterItem) -> Unit
)
{
    // Expanded state starts from the given flag and survives configuration changes
    var expanded by rememberSaveable { mutableStateOf(checked) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = !expanded }
                .padding(
                    horizontal = LocalDimensions.current.horizontalPadding,
                    vertical = LocalDimensions.current.verticalPadding
                )
                .testTag(title)
                .semantics { contentDescription = title }
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium.copy(color = AppColors.Text)
            )
            Icon(
                imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = if (expanded) stringResource(R.string.collapse) else stringResource(R.string.expand),
                tint = AppColors.Accent
            )
        }
        if (expanded)
        {
            // The header divider is inset by the header padding; option dividers use dividerInset
            // instead.
            AppDivider(
                padding = PaddingValues(start = LocalDimensions.current.horizontalPadding),
                color = AppColors.Divider
            )
        }
        if (expanded)
        {
            // With an empty list the loop never runs, so items.last() is never called on it.
            for (item in items) {
                // The option list is not changed here; the box only flips after the caller passes
                // back items holding the copied option.
                FilterCheckbox(
                    title = stringResource(item.id),
                    checked = item.isChecked,
                    onCheckedChange = { isChecked ->
                        onFilterChanged(item.copy(isChecked = isChecked))
                    }
                )
                // No divider after the last option
                if (item != items.last())
                {
                    AppDivider(
                        padding = PaddingValues(start = LocalDimensions.current.dividerInset),
                        color = AppColors.Divider
                    )
                }
            }
        }
    }
}

@Composable
fun FilterCheckbox(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
)
{
Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier.fillMaxWidth().padding(horizontal = LocalDimensions.current.itemHorizontalPadding)
)       {
    // Only the box handles taps; the label and row are not clickable.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier
            .testTag("filterCheckbox")
            .semantics { role = Role.Checkbox },
        colors = CheckboxDefaults.colors(uncheckedColor = AppColors.Accent)
    )
    Text(
        text = title,
        modifier = Modifier
            .testTag(title)
            .semantics { contentDescription = title },
        style = MaterialTheme.typography.titleSmall.copy(color = AppColors.Text)
    )
}
            }
