// Stands for androidx.compose.ui.node.ComposeUiNode's companion under the shrunk package name v0:
// the node constructor and the setters the hand-expanded layouts apply (e_2.a_2.*).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "unused")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package v0

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

object e_2 {
    object a_2 {
        @JvmField val b_4: () -> Any = ComposeUiNode.Constructor
        @JvmField val e: (Any?, MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy as (Any?, MeasurePolicy) -> Unit
        @JvmField val d_4: (Any?, CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals as (Any?, CompositionLocalMap) -> Unit
        @JvmField val f: (Any?, Int) -> Unit = ComposeUiNode.SetCompositeKeyHash as (Any?, Int) -> Unit
    }
}
