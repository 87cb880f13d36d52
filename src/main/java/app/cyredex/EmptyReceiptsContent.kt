/*
 * Renders the empty-receipts message: a column node holding a centered text and a divider below
 * it. When the low bits of changed read 2 and the composer is skipping, the previous output is
 * kept. Otherwise the body opens groups, creates or reuses a layout node with a top, start-aligned
 * column measure policy, emits both children and closes the node and groups in reverse order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.cyredex
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import bridge.ui.stringResource
import androidx.compose.foundation.layout.Arrangement
import bridge.foundation.columnMeasurePolicy

import bridge.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import components.AppDivider
import ui.theme.AppColors
import ui.theme.DimensionsDefaults
import ui.theme.AppTypography
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.layout.materializerOf
import outlines.ComposeOutlines
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.brisato.commercial_drivers.android.R
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color

class EmptyReceiptsContent(
    val modifier: Modifier
) : kotlin.Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only bits 0 and 1 of changed are tested. With changed 2 and a skipping composer nothing
        // is emitted again; with changed 0 or 3 the body always runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-483455358)
            val companion = Modifier
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            // The column node is materialized from the bare companion, so the constructor's
            // modifier reaches only the text and the divider.
            val content = materializerOf(companion)
            // The current composer.applier must be an Applier. Otherwise invalidApplier() runs and a
            // NullPointerException is thrown before any node is emitted.
            if (composer.applier !is Applier) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is built with ComposeUiNode.Constructor only while inserting. On
            // recomposition the node already in this slot is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash goes to rememberAndApply only for a new node or when it differs from
            // the remembered value, so an unchanged recomposition skips that update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeOutlines.rememberAndApply(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeOutlines.materializeAndStartGroup(0, content, SkippableUpdater(composer), composer, 2058660585)
            val textModifier = modifier.testTag("noTransactionText")
                .semantics(properties = NoTransactionSemantics())
                .padding(16.dp)
                .then(Modifier.fillMaxWidth())
            val text = stringResource(R.string.no_receipts, composer)
            val typography = AppTypography.current(composer)
            val secondaryText = AppColors.secondaryText
            // The theme's secondary text color is converted to ULong and wrapped as a Color, which
            // replaces the color of titleSmall.
            val textStyle = typography.titleSmall.copy(color = Color(secondaryText.toULong()))
            Text(
                text, textModifier, 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null,
                textStyle, composer, 0, 0, 65020
            )
            AppDivider(
                modifier,
                PaddingValues(horizontal = DimensionsDefaults.defaultDimensions.horizontalSpacing),
                AppColors.dividerColor,
                0.0f,
                composer,
                432,
                8
            )
            // Three endReplaceableGroup calls follow only two direct starts, so this first one
            // closes the group left open by materializeAndStartGroup. endNode then closes the
            // node, and the last two calls close the groups keyed -1323940314 and -483455358.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
