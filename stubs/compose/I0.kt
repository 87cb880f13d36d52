// Stands for androidx.compose.ui.text.font under the shrunk package name I0: FontFamily(fonts) (r_2),
// Font(resId, weight) (q_2.a), FontWeight and its constants (A_2), Font (j).
@file:Suppress("unused")

package I0

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

typealias j = Font

fun r_2(fonts: List<Font>): FontFamily = FontFamily(fonts)

object q_2 {
    @JvmStatic fun a(resId: Int, weight: FontWeight): Font = Font(resId, weight)
}

object A_2 {
    @JvmField val v: FontWeight = FontWeight.Normal
    @JvmField val w: FontWeight = FontWeight.Medium
    @JvmField val x: FontWeight = FontWeight.SemiBold
    @JvmField val y: FontWeight = FontWeight.Medium
}
