@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.ui.focus

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.requestFocus

/**
 * Exposes the focus node's requestFocus call as a no-argument function.
 */
class FocusRequestAction(val node: FocusTargetNode) : () -> Unit {

    override fun invoke() {
        node.requestFocus()
    }
}
