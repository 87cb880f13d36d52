/*
 * Composable body that renders label with a content-size animation and bottom padding, taking its
 * text style and colour from the theme. The style depends on enabledState and on whether text is
 * blank, and the colour depends on whether content is present. Neither text nor content is drawn
 * itself. Theme values are read from composition locals inside small replaceable groups, so each
 * branch keeps its own group.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.buttons

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.animation.core.tween
import bridge.material3.Text
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import ui.theme.Dimensions
import ui.theme.DimensionsDefaults

internal class StyledLabel(
    private val text: String,
    private val content: ((Composer, Int) -> Unit)?,
    private val label: String,
    private val enabledState: State<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 != 2 || !composer.skipping) {
            // Size changes of the label animate over a 200 ms tween, and the bottom padding below
            // is added on top of that modifier.
            val indicationNodeFactory = Modifier.animateContentSize(tween(200))
            composer.startReplaceableGroup(-1754120712)
            // Dimensions are read from DimensionsDefaults.localDimensions at this point in the
            // tree, and extraSmall sets the bottom padding.
            val dimensions = composer.consume(DimensionsDefaults.localDimensions) as Dimensions
            composer.endReplaceableGroup()
            val height = indicationNodeFactory.padding(bottom = dimensions.extraSmall)
            // A blank text only gets the alternative style while the state is off
            val color = if (!enabledState.value && text.isBlank()) {
                composer.startReplaceableGroup(1088047191)
                val text = (composer.consume(LocalTypography) as Typography).titleSmall
                composer.endReplaceableGroup()
                text
            } else {
                composer.startReplaceableGroup(1088044918)
                val text2 = (composer.consume(LocalTypography) as Typography).labelLarge
                composer.endReplaceableGroup()
                text2
            }

            // For example, a non-null content draws the label in primary and a null content draws
            // it in secondary, whatever enabledState holds.
            val color2 = if (content != null) {
                composer.startReplaceableGroup(1088051156)
                val text3 = (composer.consume(LocalColorScheme) as ColorScheme).primary
                composer.endReplaceableGroup()
                text3
            } else {
                composer.startReplaceableGroup(1088053174)
                val text4 = (composer.consume(LocalColorScheme) as ColorScheme).secondary
                composer.endReplaceableGroup()
                text4
            }
            // color2.value is the packed ULong form of the colour, and toLong passes the same bits
            // as a Long.
            Text(
                label,
                height,
                color2.value.toLong(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                color,
                composer,
                0,
                0,
                65528
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
