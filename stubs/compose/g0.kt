// Stands for androidx.compose.ui.graphics under the shrunk package name g0: Color(Long) (w_2.c),
// Color's value and constants (u_2), RectangleShape (O_2.a) and GraphicsLayerScope (F_2; F/I0 = translationX/Y setters).
@file:Suppress("unused")

package g0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

typealias u_2 = Color
typealias F_2 = GraphicsLayerScope

object w_2 {
    /** Color(argb: Long) as its packed value */
    @JvmStatic fun c(argb: Long): Long = Color(argb).value.toLong()
}

/** Color.value as the packed Long */
val Color.a: Long get() = value.toLong()
val Color.Companion.b: Long get() = Black.value.toLong()
val Color.Companion.c: Long get() = White.value.toLong()

object O_2 {
    @JvmField val a: Shape = RectangleShape
}

fun GraphicsLayerScope.F(value: Float) { translationX = value }
fun GraphicsLayerScope.I0(value: Float) { translationY = value }
