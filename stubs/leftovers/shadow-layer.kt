// Compose ui's graphicsLayer(block) under its shrunk name androidx.compose.ui.graphics.a_2.a.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun a(block: GraphicsLayerScope.() -> Unit): Modifier = Modifier.graphicsLayer(block)
}
