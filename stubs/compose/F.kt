// Stands for androidx.compose.foundation.shape under the shrunk package name F: RoundedCornerShape(n.dp) (f_2.a).
package F

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object f_2 {
    @JvmStatic fun a(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)
}
