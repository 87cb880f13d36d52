/*
 * Finds the first Compose root under a view, flattens its unmerged semantics tree into a list once
 * at construction, and answers tag, text and click queries from that list. The list is a snapshot,
 * so changes to the screen afterwards need a new instance.
 */
package app.fuel

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** What a Compose screen shows, read from its semantics tree (tags, texts) the way a UI test does. */
class ComposeTree(root: View) {
    /**
     * When no view under root is a Compose root the list is empty, and every query finds nothing.
     */
    val nodes: List<SemanticsNode> = compose(root)?.let { flatten(it.semanticsOwner.unmergedRootSemanticsNode) } ?: emptyList()

    fun tagged(tag: String) = nodes.filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    fun tagsStartingWith(prefix: String) = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }.filter { it.startsWith(prefix) }
    fun text(tag: String) = tagged(tag).first().let(::textOf)
    val texts: List<String> get() = nodes.map(::textOf).filter { it.isNotEmpty() }
    /**
     * Like text, this throws when no node has the tag; it also throws when that node has no click
     * action.
     */
    fun click(tag: String) = tagged(tag).first().config[SemanticsActions.OnClick].action!!.invoke()

    companion object {
        fun textOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: ""

        private fun compose(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { compose(view.getChildAt(it)) }
            else -> null
        }

        private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::flatten)
    }
}
