// Stands for androidx.compose.foundation.layout under the shrunk package name A: Arrangement,
// PaddingValues, the Box/Column/Row measure policies, the layout scopes, Spacer and IntrinsicSize.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "unused")

package A

import bridge.bridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

typealias d0_2 = PaddingValues
typealias h_2 = ColumnScope
typealias m0_2 = RowScope
typealias T_2 = IntrinsicSize

/** PaddingValues(start, top, end, bottom) */
fun e0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Arrangement */
object b_2 {
    typealias j = Arrangement.Vertical
    typealias k_2 = Arrangement.HorizontalOrVertical
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmStatic fun h_2(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** Box measure policy */
object e_2 {
    @JvmStatic fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        composer.bridge { rememberBoxMeasurePolicy(alignment, propagateMinConstraints) }
}

/** Column measure policy */
object g_2 {
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        composer.bridge { columnMeasurePolicy(arrangement, alignment) }
}

/** Row measure policy */
object l0_2 {
    @JvmStatic fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        composer.bridge { rowMeasurePolicy(arrangement, alignment) }
}

/** ColumnScopeInstance */
object i_2 : ColumnScope by ColumnScopeInstance {
    @JvmStatic val a: i_2 get() = this
}

/** ColumnScope.weight(1f, fill) */
fun ColumnScope.a(modifier: Modifier, fill: Boolean): Modifier = with(this) { modifier.weight(1f, fill) }

/** RowScope.weight(1f) */
fun RowScope.a(modifier: Modifier): Modifier = with(this) { modifier.weight(1f) }

/** Spacer(modifier) */
object r0_2 {
    @JvmStatic fun a(composer: Composer, modifier: Modifier) = composer.bridge { Spacer(modifier) }
}
