// Stands for androidx.compose.ui.node.ComposeUiNode's companion under the readable package name node:
// the node constructor and the setters (as v0.e_2.a_2).
package node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy

object ComposeUiNode {
    @JvmField val Constructor: () -> Any = v0.e_2.a_2.b_4
    @JvmField val SetMeasurePolicy: Any?.(MeasurePolicy) -> Unit = v0.e_2.a_2.e
    @JvmField val SetResolvedCompositionLocals: Any?.(CompositionLocalMap) -> Unit = v0.e_2.a_2.d_4
    @JvmField val SetCompositeKeyHash: Any?.(Int) -> Unit = v0.e_2.a_2.f
}
