// Stands for androidx.compose.ui.unit under the shrunk package name P0: Dp (f_2, .r = value),
// n.sp (s_2.b), Density (c_2, q0 = toPx) and LayoutDirection (p_2).
@file:Suppress("unused")

package P0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

typealias f_2 = Dp
typealias c_2 = Density
typealias p_2 = LayoutDirection

val Dp.r: Float get() = value

/** Density.toPx(dp) */
fun Density.q0(dp: Float): Float = dp.dp.toPx()

object s_2 {
    /** n.sp as the packed TextUnit value */
    @JvmStatic fun b(n: Int): Long = n.sp.rawValue()
}

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
private fun TextUnit.rawValue(): Long = packedValue
