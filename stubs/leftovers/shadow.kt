// Compose ui's Modifier.shadow pieces under the names the copied shadow modifier (app/ui/shadow)
// uses: DefaultShadowColor (as the Long of its Color), RectangleShape, inspectableWrapper with
// NoInspectorInfo, graphicsLayer (androidx.compose.ui.graphics.a_2.a) and the layer block that
// sets the shadow (ShadowNode).
package app.ui.defaults

import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape

object ColorDefaults {
    val defaultColor: Long get() = DefaultShadowColor.value.toLong()
}

object ShadowDefaults {
    val defaultShape get() = RectangleShape
}
