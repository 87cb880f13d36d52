@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.buttons

import alignment.Alignment
import androidx.compose.ui.Modifier
import keyhash.KeyHashes
import layout.Arrangement
import layout.ColumnLayout
import materialize.MaterializerCalls
import measure.Layouts
import node.ComposeUiNode
import runtime.Applier
import runtime.Composables
import runtime.Composer
import runtime.SkippableUpdater
import runtime.Updater

internal class TitledColumn(
    private val title: String,
    private val subtitle: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 != 2 || !composer.skipping) {
            composer.startReplaceableGroup(-483455358)
            val modifier = Modifier
            val columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composer)
            composer.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializeModifier = Layouts.modifierMaterializerOf(modifier)
            // A node can only be created through an Applier; otherwise invalidApplier is called
            // before any node is started.
            if (composer.applier !is Applier<*>) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is built only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }

            Updater.set(composer, columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on first insert or when it differs from the remembered one,
            // so an unchanged hash costs no update.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                KeyHashes.apply(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }

            MaterializerCalls.materialize(0, materializeModifier, SkippableUpdater(composer), composer, 2058660585)
            // Title is composed after the modifier is materialized and before endNode, so it ends
            // up as the column's child.
            TopBar.Title(title, subtitle, composer, 0)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
