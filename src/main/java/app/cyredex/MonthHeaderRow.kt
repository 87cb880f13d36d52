/*
 * Builds the header shown above a month's receipts and returns it as a composable lambda. The
 * caller supplies the title text and an index used in the test tags.
 */
package app.cyredex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.buttons.ListDivider
import ui.theme.AppColors
import ui.theme.AppTypography

// Month title followed by a separator line, tagged with the month's index.
fun MonthHeaderRow(
    index: Int,
    modifier: Modifier,
    title: String
): @Composable () -> Unit = {
    Column {
        // Keyed on index, so a new tag setter is created only when the index changes across
        // recompositions.
        val monthTag = remember(index) {
            MonthNameTagSetter(index)
        }
        // The same transactionMonthName_<index> tag is set twice: once by the testTag modifier and
        // once by the semantics setter. Padding comes after both, so it does not change where the
        // tag applies.
        Text(
            title,
            modifier
                .testTag("transactionMonthName_$index")
                .semantics(properties = monthTag)
                .padding(16.dp),
            style = AppTypography.typography.bodyMedium.copy(color = AppColors.secondary),
        )

        // The caller's modifier is passed to the divider as well as to the text, so any size or
        // offset it carries applies to both.
        ListDivider(
            modifier,
            PaddingValues(0.dp),
            color = AppColors.onSurface
        )
    }
}
