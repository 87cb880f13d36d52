/*
 * Draws the body slot of a scaffold from the content padding it receives, inside a full-size box
 * painted with a colour from the current colour scheme. Inside the box, showProgress chooses
 * between a padded spinner and a column that holds a weighted LazyColumn above a second column for
 * bottomContent. Each node is built the same way: open groups, build a measure policy, create the
 * node on insertion or reuse it later, push the policy, locals and key hash into it, then
 * materialize its modifier. Groups and nodes close in reverse order, so every start must keep its
 * matching end.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.profile.compose
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.ColorScheme
import bridge.castLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocalMap
import app.ui.buttons.LoadingSpinners
import app.ui.buttons.LargeSpinner
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.layout.MeasurePolicy
import outlines.ComposeOutlines
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import bridge.foundation.rememberBoxMeasurePolicy
import bridge.foundation.columnMeasurePolicy
import bridge.foundation.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Fills the area with a background colour, then shows either a padded spacer or the list with an
 * optional bottomContent column.
 */
class PaddedContent(
    val useBackgroundColor: Boolean,
    val showProgress: Boolean,
    val modifier: Modifier,
    val fillScreen: Boolean,
    val verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
    val listState: LazyListState,
    val horizontalAlignment: Alignment.Horizontal,
    val content: Function1<LazyListScope, Unit>,
    bottomContent: ComposableLambda,
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * Typed view of the bottomContent lambda, so the list column can call it with a ColumnScope,
     * the composer and a changed mask.
     */
    val bottomContent: Function3<ColumnScope, Composer, Int, Unit> = castLambda(bottomContent)

    override operator fun invoke(
        contentPadding: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        var changed1: Int
        // If the caller left both padding bits clear, the composer is asked whether contentPadding
        // changed, and 4 (changed) or 2 (same) is added. For example, changed = 0 with an equal
        // padding gives changed1 = 2.
        if (changed and 6 == 0) {
            changed1 = changed or if (composer.changed(contentPadding)) 4 else 2
        } else {
            changed1 = changed
        }
        // The body is skipped only when changed1 masked with 19 is exactly 18 and the composer
        // allows skipping. Tracing changed1 = 2: 2 and 19 = 2, which is not 18, so it recomposes.
        // With 16 also set, 18 and 19 = 18, so an unchanged padding can skip.
        if (changed1 and 19 != 18 || !composer.skipping) {
            // Plain Modifier used as the modifier of both inner columns, so they add no size or
            // decoration of their own.
            val companion: androidx.compose.ui.Modifier = Modifier
            // Makes the outer box fill its parent, and is reused again in the list's modifier
            // chain.
            val rootModifier: androidx.compose.ui.Modifier = Modifier.fillMaxSize()
            val color: Long
            // useBackgroundColor picks field background of the ColorScheme value, otherwise field surface. Each branch has its
            // own key.
            if (useBackgroundColor) {
                composer.startReplaceableGroup(229896458)
                // consume reads the colour scheme from the composition locals, so a change of
                // scheme recomposes this reader. The packed Color value is held as a Long and
                // turned back into the same bits at the background call.
                color = (composer.consume(LocalColorScheme) as ColorScheme).background.value.toLong()
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(229993581)
                color = (composer.consume(LocalColorScheme) as ColorScheme).surface.value.toLong()
                composer.endReplaceableGroup()
            }
            // Rectangular background over the full size, and the only modifier the outer box node
            // receives.
            val background: Modifier = rootModifier.background(Color(color.toULong()), RectangleShape)
            composer.startReplaceableGroup(733328855)
            // Box policy that places its single child, either the spinner or the outer column, at
            // the top start corner.
            val measurePolicy: MeasurePolicy =
                rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            // Compound key hash of this position, written into the node below only when the node
            // is new or the stored hash differs.
            val i: Int = composer.compoundKeyHash
            val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            // Factory for new layout nodes. createNode uses it here and in both nested columns.
            val ComposeUiNode = ComposeUiNode.Constructor
            val materializer: ComposableLambda = materializerOf(background) as ComposableLambda
            // When the applier is not an Applier, nothing in this box is emitted.
            if (!(composer.applier is Applier<*>)) {
                invalidApplier()
            } else {
                composer.startReusableNode()
                // On first insertion a fresh node is built. On later passes useNode takes the node
                // already at this position instead of creating one.
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode)
                } else {
                    composer.useNode()
                }
                val updateNode = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                // Updater.set writes into the node only when inserting or when the value differs
                // from the remembered one, so unchanged policies and locals are not reapplied.
                Updater<ComposeUiNode>(composer).set(measurePolicy, updateNode)
                val updateNode1 = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, updateNode1)
                val updateNode2 = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // ComposeOutlines.rememberAndApply runs unless inserting is false and the stored value already equals i.
                if (!composer.inserting && composer.rememberedValue() == i) {
                } else {
                    ComposeOutlines.rememberAndApply(i, composer, i, updateNode2)
                }
                // Hands the materializer of the background modifier to the node through
                // SkippableUpdater before the box children are composed.
                ComposeOutlines.materializeAndStartGroup(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                // Either the loading placeholder or the list with its optional footer
                if (showProgress) {
                    composer.startReplaceableGroup(-12262292)
                    // When showProgress is true only this spacer is shown; listState, content and bottomContent
                    // go unused.
                    LoadingSpinners.LargeSpinner(modifier.padding(contentPadding), composer, 0)
                    composer.endReplaceableGroup()
                } else {
                    // List branch: an outer column whose first child is the list and whose second
                    // child is a further column for bottomContent.
                    composer.startReplaceableGroup(-12144678)
                    composer.startReplaceableGroup(-483455358)
                    // Top arrangement and Start alignment used by the column measure policies
                    // below.
                    val arrangement: Arrangement.Vertical = Arrangement.Top
                    val horizontalAlignment: Alignment.Horizontal = Alignment.Start
                    val measurePolicy1: MeasurePolicy =
                        columnMeasurePolicy(arrangement, horizontalAlignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val i1: Int = composer.compoundKeyHash
                    val currentCompositionLocalMap1: CompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier1: ComposableLambda =
                        materializerOf(companion) as ComposableLambda
                    if (!(composer.applier is Applier<*>)) {
                        invalidApplier()
                    } else {
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(
                            measurePolicy1,
                            updateNode,
                        )
                        Updater<ComposeUiNode>(composer).set(
                            currentCompositionLocalMap1,
                            updateNode1,
                        )
                        if (!composer.inserting && composer.rememberedValue() == i1) {
                        } else {
                            ComposeOutlines.rememberAndApply(i1, composer, i1, updateNode2)
                        }
                        ComposeOutlines.materializeAndStartGroup(0, modifier1, SkippableUpdater(composer), composer, 2058660585)
                        val boxScope: ColumnScopeInstance = ColumnScopeInstance
                        // Chain order is the caller's modifier, then fill-max-size, then the
                        // scaffold padding, so the padding is taken inside the filled area.
                        val startPadding: Modifier = modifier.then(rootModifier)
                            .padding(contentPadding)
                        // weight(1f, true) gives the list all the height the column has left once
                        // its unweighted child, the bottom column, is measured. With 800 px
                        // available and a 120 px footer, the list gets 680 px.
                        val modifier2: Modifier = with(boxScope) { startPadding.weight(1f, true) }
                        // Unfilled screens always use Arrangement.SpaceEvenly, whatever verticalArrangement holds.
                        val listArrangement: androidx.compose.foundation.layout.Arrangement.Vertical =
                            if (fillScreen) verticalArrangement else Arrangement.SpaceEvenly
                        LazyColumn(
                            modifier2,
                            listState,
                            null,
                            false,
                            listArrangement,
                            horizontalAlignment,
                            null,
                            false,
                            content,
                            composer,
                            0,
                            204,
                        )
                        // Second inner column, placed under the list and holding bottomContent.
                        // When fillScreen is false it stays empty and takes no height from the
                        // list.
                        composer.startReplaceableGroup(-483455358)
                        val measurePolicy2: MeasurePolicy =
                            columnMeasurePolicy(arrangement, horizontalAlignment, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val i2: Int = composer.compoundKeyHash
                        val currentCompositionLocalMap2: CompositionLocalMap = composer.currentCompositionLocalMap
                        val modifier3: ComposableLambda =
                            materializerOf(companion) as ComposableLambda
                        if (!(composer.applier is Applier<*>)) {
                            invalidApplier()
                        } else {
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(ComposeUiNode)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(
                                measurePolicy2,
                                updateNode,
                            )
                            Updater<ComposeUiNode>(composer).set(
                                currentCompositionLocalMap2,
                                updateNode1,
                            )
                            if (!composer.inserting && composer.rememberedValue() == i2) {
                            } else {
                                ComposeOutlines.rememberAndApply(i2, composer, i2, updateNode2)
                            }
                            ComposeOutlines.materializeAndStartGroup(0, modifier3, SkippableUpdater(composer), composer, 2058660585)
                            composer.startReplaceableGroup(1120723094)
                            // The bottomContent appears only for a fillScreen layout and is given the box scope
                            // from ColumnScopeInstance.
                            if (fillScreen) {
                                bottomContent.invoke(boxScope, composer, 6)
                            }
                            // From here the groups and nodes close in reverse order: the bottom
                            // column, then the list column, then the list branch group. Adding or
                            // removing a start above needs a matching end here.
                            composer.endReplaceableGroup()
                            composer.endReplaceableGroup()
                            composer.endNode()
                            composer.endReplaceableGroup()
                            composer.endReplaceableGroup()
                            composer.endReplaceableGroup()
                            composer.endNode()
                            composer.endReplaceableGroup()
                            composer.endReplaceableGroup()
                            composer.endReplaceableGroup()
                        }
                    }
                }
                // Shared by both branches: closes what remains of the outer box, its node and its
                // two outer groups.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        } else {
            // Nothing changed and skipping is allowed, so the composer jumps past this whole group
            // and keeps the previous output.
            composer.skipToGroupEnd()
        }
    }
}
