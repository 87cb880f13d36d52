// The graphics layer block of the copied Modifier.shadow (app/ui/shadow), which Compose ui's own Modifier.shadow
// writes as a lambda: it sets the layer's shadow elevation, shape, clip and shadow colours.
package app.ui.shadow

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class ShadowLayerBlock(
    private val elevation: Float,
    private val shape: Shape,
    private val clip: Boolean,
    private val ambientColor: Long,
    private val spotColor: Long,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) = with(scope) {
        shadowElevation = elevation.dp.toPx()
        this.shape = this@ShadowLayerBlock.shape
        this.clip = this@ShadowLayerBlock.clip
        ambientShadowColor = Color(ambientColor.toULong())
        spotShadowColor = Color(spotColor.toULong())
    }
}
