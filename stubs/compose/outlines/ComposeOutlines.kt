// Helpers the shrinker made out of the runtime calls that the hand-expanded layouts (Box, Column, Row
// written out with the composer) repeat; no library holds them, so they are written out here.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package outlines

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode
import bridge.castLambda

object ComposeOutlines {
    /** Runs a node's modifier materializer with its updater, then opens the content group [key]. */
    @JvmStatic fun materializeAndStartGroup(changed: Int, materializer: Any, updater: SkippableUpdater<ComposeUiNode>, composer: Composer, key: Int) {
        castLambda<Function3<Any?, Composer, Int, Unit>>(materializer).invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Remembers [hash] and applies [value] to the current node through [block] (the body of Updater.set). */
    @JvmStatic fun rememberAndApply(hash: Int, composer: Composer, value: Int, block: Any) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block as Any?.(Int) -> Unit)
    }

    /** Ends the groups a hand-expanded layout opened, innermost first; true means a node (endNode). */
    @JvmStatic fun endGroups(composer: Composer, vararg isNode: Boolean) {
        for (node in isNode) if (node) composer.endNode() else composer.endReplaceableGroup()
    }
}
