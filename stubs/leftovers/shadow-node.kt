// Modifier.shadow's graphics layer block (Compose ui) as the copied shadow modifier names it.
package app.ui.shadow

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class ShadowNode(
    private val elevation: Float,
    private val shape: Shape,
    private val clip: Boolean,
    private val ambientColor: Long,
    private val spotColor: Long,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) = with(scope) {
        shadowElevation = elevation.dp.toPx()
        this.shape = this@ShadowNode.shape
        this.clip = this@ShadowNode.clip
        ambientShadowColor = Color(ambientColor.toULong())
        spotShadowColor = Color(spotColor.toULong())
    }
}
