// Stands for androidx.compose.foundation.layout under the readable package name layout: RowScope,
// Arrangement.Top and the column measure policy (ColumnLayout, as A.g_2.a).
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy

typealias RowScope = androidx.compose.foundation.layout.RowScope

object Arrangement {
    @JvmField val top: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
}

object ColumnLayout {
    @JvmStatic fun columnMeasurePolicy(
        arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal, composer: Composer
    ): MeasurePolicy = A.g_2.a(arrangement, alignment, composer)
}
