/*
 * Draw-with-content callback that paints the composable's own content and then strokes the shape's
 * outline with a dashed line on top. Each call rebuilds the outline from the current size and
 * layout direction. It converts the Dp lengths to pixels with the scope's density and builds a
 * fresh Path and Stroke for that draw.
 */
package app.ui.buttons

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class DashedStrokeDrawer(
    private val shape: Shape,
    private val strokeWidth: Dp,
    private val dashLength: Dp,
    private val gapLength: Dp,
    private val cap: StrokeCap,
    private val color: Color
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        val size = drawScope.size
        val layoutDirection = drawScope.layoutDirection
        // The outline depends on size, layout direction and density, so it is recomputed on every
        // draw.
        val outline = shape.createOutline(size, layoutDirection, drawScope)
        val path = Path()

        // Trace the shape's outline so it can be stroked with dashes
        when (outline) {
            is Outline.Rectangle -> {
                path.addRect(outline.rect)
            }
            is Outline.Rounded -> {
                path.addRoundRect(outline.roundRect)
            }
            is Outline.Generic -> {
                path.addPath(outline.path, Offset.Zero)
            }
        }

        val strokeWidthPx = with(drawScope) { strokeWidth.toPx() }
        // One dash followed by one gap, repeated; with a 4 dp dash and a 2 dp gap at density 2
        // this is [8px, 4px], a 12px period.
        val intervals = floatArrayOf(
            with(drawScope) { dashLength.toPx() },
            with(drawScope) { gapLength.toPx() }
        )
        val pathEffect = PathEffect.dashPathEffect(intervals, 0f)

        val strokeStyle = Stroke(
            width = strokeWidthPx,
            cap = cap,
            pathEffect = pathEffect
        )

        // Content is drawn first so the dashed stroke lies above it.
        drawScope.drawContent()
        drawScope.drawPath(
            path = path,
            color = color,
            style = strokeStyle
        )
    }
}
