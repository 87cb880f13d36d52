/*
 * Composable body that lays out TopBar.Title, with title and subtitle, inside a column node built
 * directly through the Compose runtime. It creates or reuses a layout node and sets the node's
 * column measure policy, composition locals and key hash. It then applies an empty modifier, emits
 * the title as the child, and closes the node and every group in reverse order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.buttons

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import bridge.foundation.columnMeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.materializerOf
import outlines.ComposeOutlines
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier

internal class TitledColumn(
    private val title: String,
    private val subtitle: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 != 2 || !composer.skipping) {
            composer.startReplaceableGroup(-483455358)
            val modifier = Modifier
            // Children stack from the top and align to the start edge.
            val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializeModifier = materializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created from ComposeUiNode.Constructor; on later
            // passes the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }

            Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // ComposeOutlines.rememberAndApply runs only on insert, or when the remembered value
            // no longer matches compoundKeyHash.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                ComposeOutlines.rememberAndApply(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }

            ComposeOutlines.materializeAndStartGroup(0, materializeModifier, SkippableUpdater(composer), composer, 2058660585)
            TopBar.Title(title, subtitle, composer, 0)
            // The closing calls must mirror the openings exactly, because a missing or extra end
            // leaves the composer's group stack unbalanced.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
