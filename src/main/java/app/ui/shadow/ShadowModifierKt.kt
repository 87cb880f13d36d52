package app.ui.shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.a_2
import app.ui.defaults.ColorDefaults
import app.ui.defaults.ShadowDefaults
import app.ui.modifier.ModifierWrappers

/**
 * With elevation zero or below the modifier is returned unchanged, so no layer is added.
 */
fun Modifier.shadow(
    elevation: Float,
    ambientColor: Long = ColorDefaults.defaultColor,
    spotColor: Long = ColorDefaults.defaultColor
): Modifier {
    val style = ShadowDefaults.defaultShape
    val clip = elevation > 0f

    // The clip check adds nothing, since clip is true only when elevation is positive.
    return if (elevation > 0 || clip) {
        ModifierWrappers.wrap(
            this,
            ModifierWrappers.LayerScope.INSTANCE,
            a_2.a(
                ShadowNode(
                    elevation,
                    style,
                    clip,
                    ambientColor, spotColor
                )
            )
        )
    } else this
}
