/*
 * Circular outlined badge that shows a string in upper case, centered. The test tag and the
 * content description are both taken from one string. Size and padding come from LocalDimensions,
 * so the ring's diameter is labelSize minus twice labelPadding.
 */
package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.Locale
import ui.theme.AppColors
import ui.theme.LocalDimensions

@Composable
@JvmName("UppercaseLabel") // unmangled, for the Java restart block
fun UppercaseLabel(
    text: String,
    contentDescription: String,
    borderColor: Color = AppColors.titleFont,
    textColor: Color = AppColors.titleFont
) {
    // Keeps the same semantics instance across recompositions until the description changes.
    val semantics = remember(contentDescription) { ContentDescriptionSemantics(contentDescription, 0) }
    val size = LocalDimensions.current.labelSize
    val pad = LocalDimensions.current.labelPadding

    // The border comes after the padding, so with labelSize 32 dp and labelPadding 4 dp the 1.2 dp
    // ring is 24 dp across.
    Box(
        modifier = Modifier
            .testTag(contentDescription)
            .semantics(properties = semantics)
            .size(size)
            .padding(pad)
            .border(BorderStroke(1.2.dp, borderColor), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text.uppercase(Locale.ROOT),
            color = textColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
