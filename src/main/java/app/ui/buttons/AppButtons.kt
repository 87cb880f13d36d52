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
 * The loading spinner shown above LoadingSubmitButton while it is busy (LoadingSpinners.SmallSpinner).
 */
@Suppress("UNCHECKED_CAST")
fun LoadingIndicator(changed: Int, composer: Composer) {
    val spinner: @Composable () -> Unit = { LoadingSpinners.SmallSpinner() }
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
 * The submit button of a form (LoadingSubmitButton): disabled, with the loading spinner, while not
 * enabled.
 */
@Composable
fun SubmitButton(enabled: Boolean, onClick: () -> Unit) {
    LoadingSubmitButton(!enabled, onClick, currentComposer, 0)
}

/**
 * LoadingSpinners.LargeSpinner for hand-driven callers.
 */
@Suppress("UNCHECKED_CAST")
fun LoadingSpinners.LargeSpinner(modifier: Modifier, composer: Composer, changed: Int) {
    val spinner: @Composable () -> Unit = { LargeSpinner(modifier) }
    (spinner as (Composer, Int) -> Unit)(composer, changed)
}
