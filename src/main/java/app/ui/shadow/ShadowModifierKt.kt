/*
 * Adds a clipped rectangle shadow through a graphics layer when elevation is positive, and
 * otherwise returns the modifier unchanged. The elevation, shape, clip flag and both colors go to
 * ShadowLayerBlock.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectableWrapper

fun Modifier.shadow(
    elevation: Float,
    ambientColor: Long = DefaultShadowColor.value.toLong(),
    spotColor: Long = DefaultShadowColor.value.toLong()
): Modifier {
    val style = RectangleShape
    // Clip depends only on elevation, so the check below reduces to elevation > 0: 4f adds the
    // layer, 0f or -1f returns this.
    val clip = elevation > 0f

    return if (elevation > 0 || clip) {
        // NoInspectorInfo attaches no inspector details to the wrapper.
        inspectableWrapper(
            NoInspectorInfo,
            Modifier.graphicsLayer(
                ShadowLayerBlock(
                    elevation,
                    style,
                    clip,
                    ambientColor, spotColor
                )
            )
        )
    } else this
}
