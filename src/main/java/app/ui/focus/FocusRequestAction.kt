@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.focus

import androidx.compose.ui.focus.FocusTargetNode

/**
 * Exposes the focus node's y1 call as a no-argument function.
 */
class FocusRequestAction(val node: FocusTargetNode) : () -> Unit {

    override fun invoke() {
        node.y1()
    }
}
