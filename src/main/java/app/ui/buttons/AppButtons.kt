package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import java.util.Locale
import ui.theme.AppColors
import ui.theme.LocalDimensions
import androidx.compose.runtime.Composer

/**
 * The loading spinner shown above ButtonWithNoText while it is busy (FillSpacers.SpacerWithSize).
 */
@Suppress("UNCHECKED_CAST")
fun LoadingIndicator(changed: Int, composer: Composer) {
    val spinner: @Composable () -> Unit = { FillSpacers.SpacerWithSize() }
    (spinner as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * ButtonsKt.Button for @Composable callers.
 */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    enabled: Boolean = true
) {
    Button(text, onClick, modifier, backgroundColor.value.toLong(), contentColor.value.toLong(), enabled, currentComposer, 0, 0)
}

/**
 * Button in the dark style of the help card's buttons.
 */
@Composable
fun ButtonDark(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(text, onClick, modifier, AppColors.black, AppColors.secondary)
}

/**
 * The main action of a screen: a filled button in the theme's primary color, upper-cased label.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(LocalDimensions.current.buttonPadding)
) {
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.extraSmall,
        contentPadding = contentPadding
    ) {
        Text(text = text.uppercase(Locale.ROOT), style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * A second action beside the primary one: an outlined button, upper-cased label.
 */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    contentColor: Color = MaterialTheme.colorScheme.primary,
    strokeColor: Color = contentColor
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.extraSmall,
        colors = ButtonDefaults.outlinedButtonColors(containerColor = containerColor, contentColor = contentColor),
        border = BorderStroke(ButtonDefaults.outlinedButtonBorder.width, strokeColor),
        contentPadding = PaddingValues(LocalDimensions.current.outlinedButtonPadding)
    ) {
        Text(text = text.uppercase(Locale.ROOT), style = MaterialTheme.typography.labelLarge)
    }
}

/**
 * The submit button of a form (ButtonWithNoText): disabled, with the loading spinner, while not
 * enabled.
 */
@Composable
fun SubmitButton(enabled: Boolean, onClick: () -> Unit) {
    ButtonWithNoText(!enabled, onClick, currentComposer, 0)
}

/**
 * FillSpacers.Spacer for hand-driven callers.
 */
@Suppress("UNCHECKED_CAST")
fun FillSpacers.Spacer(modifier: Modifier, composer: Composer, changed: Int) {
    val spinner: @Composable () -> Unit = { Spacer(modifier) }
    (spinner as (Composer, Int) -> Unit)(composer, changed)
}
