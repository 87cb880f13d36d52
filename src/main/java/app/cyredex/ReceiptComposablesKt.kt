/*
 * Composables for a receipt list: a month header surface, a label-and-value detail row, a
 * clickable receipt card and an empty-state surface. Each one opens a restart group and folds the
 * caller's changed mask and fresh equality checks into a dirty mask. It skips its body when every
 * compared field reports equal and the composer is skipping; otherwise it emits Surface, Row or
 * Text children. Afterwards it stores a restart lambda holding its arguments and the original
 * changed mask, so its scope can rerun alone.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.cyredex
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.node.ComposeUiNode

import androidx.compose.foundation.layout.fillMaxWidth
import bridge.foundation.rowMeasurePolicy
import bridge.material3.Text
import bridge.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import com.brisato.commercial_drivers.android.service.ReceiptResult
import components.AppDivider
import ui.theme.AppColors
import ui.theme.DimensionsDefaults
import ui.theme.AppTypography
import ui.theme.Dimensions
import androidx.compose.ui.layout.materializerOf
import outlines.ComposeOutlines
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

/**
 * Each parameter has its own field in changed and dirty: modifier in the low bits, title in 0x30 and
 * index in 0x180. A field the caller left at zero is filled from a fresh equality check:
 * 32 or 256 means the value differs, 16 or 128 means it is the same.
 */
fun MonthHeader(
    modifier: Modifier,
    title: String,
    index: Int,
    composer: Composer,
    changed: Int
) {
    val restartable = composer.startRestartGroup(-1161937191)
    // Or-ing in 6 fills the modifier field, so modifier is never compared and always adds 2 under
    // mask 0x93. Bit 0 of changed and the title and index fields decide skipping. Example: changed
    // 0 with title and index equal gives 6 or 16 or 128 = 150, and 150 and 0x93 = 146.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartable.changed(title)) 32 else 16)
    }

    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartable.changed(index)) 256 else 128)
    }

    val resolvedModifier: Modifier

    // The mask 0x93 keeps both parameter fields plus the low bits. 146 is 128 + 16 + 2, meaning
    // both compared equal, so the body is skipped when restartable.skipping also holds.
    if ((dirty and 0x93) == 146 && restartable.skipping) {
        restartable.skipToGroupEnd()
        resolvedModifier = modifier
    } else {
        restartable.startDefaults()

        // The passed modifier survives a full run only when the lowest bit of changed is set and
        // restartable.defaultsInvalid is false. Otherwise the default companion is used.
        if ((changed and 1) != 0 && !restartable.defaultsInvalid) {
            restartable.skipToGroupEnd()
            resolvedModifier = modifier
        } else {
            resolvedModifier = Modifier
        }

        restartable.endDefaults()

        // The content lambda is wrapped by composableLambda under a fixed key and captures index,
        // resolvedModifier and title. The surface fills the width and uses the screen background
        // color.
        Surface(
            resolvedModifier.then(Modifier.fillMaxWidth()),
            null,
            AppColors.screenBackground,
            0L,
            0.0f,
            null,
            composableLambda(restartable, -166806178, true, MonthHeaderContent(index, resolvedModifier, title)),
            restartable,
            12583296,
            122
        )
    }
    // When endRestartGroup returns a scope, MonthHeaderRestart is stored on it with the resolved
    // modifier and the caller's original changed mask, so this scope can rerun with the same
    // arguments.
    val scope = restartable.endRestartGroup()
    if (scope != null) {
        scope.updateScope(MonthHeaderRestart(resolvedModifier, title, index, changed))
    }
}

fun ReceiptDetailRow(
    label: String,
    value: String,
    tagPrefix: String,
    composer: Composer,
    changed: Int
) {
    val restartable = composer.startRestartGroup(-491462311)
    var dirty: Int
    // Unlike the other functions here, label is compared too. Its field is bits 0x6: 4 when label
    // differs from the previous composition and 2 when it is equal, unless the caller already
    // filled the field.
    if ((changed and 6) == 0) {
        dirty = (if (restartable.changed(label)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartable.changed(value)) 32 else 16)
    }
    val fullDirty = if ((changed and 0x180) == 0) dirty or (if (restartable.changed(tagPrefix)) 256 else 128) else dirty
    // The body is skipped only when label, value and tagPrefix all compared equal (2 + 16 + 128 =
    // 146) and bit 0 of changed is clear.
    if ((fullDirty and 0x93) == 146 && restartable.skipping) {
        restartable.skipToGroupEnd()
    } else {
        restartable.startDefaults()
        if ((changed and 1) != 0 && !restartable.defaultsInvalid) {
            restartable.skipToGroupEnd()
        }
        restartable.endDefaults()
        val companion = Modifier
        // The inset, full-width divider is emitted before the row node is started, so it is a
        // sibling placed above the row, not a child of it.
        AppDivider(
            companion,
            PaddingValues(horizontal = DimensionsDefaults.defaultDimensions.horizontalSpacing),
            AppColors.dividerColor,
            0.0f,
            restartable,
            438,
            8
        )
        val fillModifier = Modifier.fillMaxWidth()
        restartable.startReplaceableGroup(-1754120712)
        // LocalDimensions is read three times, each inside its own replaceable group with the same
        // key. The reads give the horizontal padding, the vertical row padding and the spacing
        // between children.
        val localDimensions = DimensionsDefaults.localDimensions
        val horizontalDimensions = restartable.consume(localDimensions) as Dimensions
        restartable.endReplaceableGroup()
        val horizontalPadding = horizontalDimensions.horizontalSpacing
        restartable.startReplaceableGroup(-1754120712)
        val verticalDimensions = restartable.consume(localDimensions) as Dimensions
        restartable.endReplaceableGroup()
        val rowModifier = fillModifier.padding(horizontalPadding, verticalDimensions.rowVerticalPadding)
        restartable.startReplaceableGroup(-1754120712)
        val spacingDimensions = restartable.consume(localDimensions) as Dimensions
        restartable.endReplaceableGroup()
        val spacing = spacingDimensions.horizontalSpacing
        val arrangement = Arrangement.spacedBy(spacing)
        restartable.startReplaceableGroup(693286680)
        val measurePolicy = rowMeasurePolicy(arrangement, Alignment.Top, restartable)
        restartable.startReplaceableGroup(-1323940314)
        val compositeKeyHash = restartable.compoundKeyHash
        val localMap = restartable.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val content = materializerOf(rowModifier) as ComposableLambda
        if (restartable.applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        restartable.startReusableNode()
        if (restartable.inserting) {
            restartable.createNode(nodeFactory)
        } else {
            restartable.useNode()
        }
        Updater<ComposeUiNode>(restartable).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(restartable).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (restartable.inserting || restartable.rememberedValue() != compositeKeyHash) {
            ComposeOutlines.rememberAndApply(compositeKeyHash, restartable, compositeKeyHash, setCompositeKeyHash)
        }
        content.invoke(SkippableUpdater<ComposeUiNode>(restartable), restartable, 0)
        restartable.startReplaceableGroup(2058660585)
        val nameTagged = companion.testTag(tagPrefix + "NameText")
        restartable.startReplaceableGroup(1311005153)
        // tagBits takes the tagPrefix field plus bit 0x200 and flips them against 0x180. Example:
        // field 128 (equal) gives 256, which is not above 256, and the field is not 256, so the
        // remembered NameTextTagSetter is kept. Field 256 (differs) rebuilds it.
        val tagBits = (fullDirty and 0x380) xor 0x180
        val nameChanged = tagBits > 256 && restartable.changed(tagPrefix) || (fullDirty and 0x180) == 256
        var nameSemantics = restartable.rememberedValue()
        val empty = Composer.Empty
        if (nameChanged || nameSemantics == empty) {
            nameSemantics = NameTextTagSetter(tagPrefix)
            restartable.updateRememberedValue(nameSemantics)
        }
        val nameSemanticsBlock = nameSemantics as (SemanticsPropertyReceiver) -> Unit
        restartable.endReplaceableGroup()
        val nameModifier = nameTagged.semantics(properties = nameSemanticsBlock)
        val typography = AppTypography.current(restartable)
        val textColor = AppColors.primaryText
        // The label Text receives label's own changed field through (fullDirty and 0xe), so it can
        // skip when label is unchanged. Its color is the theme's primary text color.
        Text(
            label, nameModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            typography.titleSmall, restartable, (fullDirty and 0xe) or 0x180, 0, 65528
        )
        val valueTagged = companion.testTag(tagPrefix + "ValueText")
        restartable.startReplaceableGroup(1311014818)
        val valueChanged: Boolean
        // This is the name-setter test written as its negation: the remembered ValueTextTagSetter
        // is reused unless the tagPrefix field or a fresh changed check reports a difference.
        if ((tagBits <= 256 || !restartable.changed(tagPrefix)) && (fullDirty and 0x180) != 256) {
            valueChanged = false
        } else {
            valueChanged = true
        }
        var valueSemantics = restartable.rememberedValue()
        if (valueChanged || valueSemantics == empty) {
            valueSemantics = ValueTextTagSetter(tagPrefix)
            restartable.updateRememberedValue(valueSemantics)
        }
        val valueSemanticsBlock = valueSemantics as (SemanticsPropertyReceiver) -> Unit
        restartable.endReplaceableGroup()
        // weight(1f) gives the value text the width left over after the label and the spacing, and
        // TextAlign.End aligns it to the end edge of that width.
        val valueModifier = with(RowScopeInstance) { valueTagged.semantics(properties = valueSemanticsBlock).weight(1f) }
        val valueTypography = AppTypography.current(restartable)
        // Shifting fullDirty right by 3 moves the value field from 0x30 down to 0x6. A changed
        // value (32) reaches Text as 4 and an unchanged one (16) as 2.
        Text(
            value, valueModifier, textColor, 0L, null, null, null, 0L, null, TextAlign.End, 0L, 0, false, 0, 0, null,
            valueTypography.titleSmall, restartable, ((fullDirty shr 3) and 0xe) or 0x180, 0, 65016
        )
        ComposeOutlines.endGroups(restartable, false, true, false, false)
    }
    val scope = restartable.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ReceiptDetailRowRestart(label, value, tagPrefix, changed))
    }
}

fun ReceiptItem(
    modifier: Modifier,
    index: Int,
    item: ReceiptResult,
    onClick: (ReceiptResult) -> Unit,
    composer: Composer,
    changed: Int
) {
    val restartable = composer.startRestartGroup(125283707)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartable.changed(index)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartable.changed(item)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // onClick is compared by identity with changedInstance. Its field is 1024 for the same
        // instance and 2048 for a different one.
        dirty = dirty or (if (restartable.changedInstance(onClick)) 2048 else 1024)
    }
    val resolvedModifier: Modifier
    // The mask 0x493 covers bit 0, the modifier field and the index, item and onClick fields. 1170
    // = 1024 + 128 + 16 + 2 means all three compared equal. Example: changed 0 with everything
    // equal gives 1174, and 1174 and 0x493 = 1170.
    if ((dirty and 0x493) == 1170 && restartable.skipping) {
        restartable.skipToGroupEnd()
        resolvedModifier = modifier
    } else {
        val companion = Modifier
        val fillModifier = Modifier.fillMaxWidth()
        val containerColor = AppColors.cardBackground
        restartable.startReplaceableGroup(-980418664)
        // The click action is rebuilt when onClick or item reports changed. Index is not part of
        // the key, so a change in index alone keeps the remembered ItemClickAction.
        val clickChanged = (dirty and 0x1c00) == 2048 || (dirty and 0x380) == 256
        var clickHandler = restartable.rememberedValue()
        if (clickChanged || clickHandler == Composer.Empty) {
            clickHandler = ItemClickAction(onClick, item)
            restartable.updateRememberedValue(clickHandler)
        }
        val onCardClick = clickHandler as () -> Unit
        restartable.endReplaceableGroup()
        val content = composableLambda(restartable, -2132180538, true, ReceiptItemContent(companion, item, index))
        resolvedModifier = companion
        Surface(
            onCardClick, fillModifier, false, null, containerColor, 0L, 0.0f, 0.0f, null, null, content,
            restartable, 24624, 1004
        )
    }
    // Whenever the body ran, the restart lambda receives the companion as its modifier. It
    // receives the caller's modifier only when the body was skipped.
    val scope = restartable.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ReceiptItemRestart(resolvedModifier, index, item, onClick, changed))
    }
}

fun EmptyReceipts(
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val restartable = composer.startRestartGroup(1043533745)
    var resolvedModifier = modifier
    // (changed or 6) and 3 equals 2 exactly when bit 0 of changed is clear. Changed 0 gives 2 and
    // may skip; changed 1 gives 3 and always runs.
    if (((changed or 6) and 3) == 2 && restartable.skipping) {
        restartable.skipToGroupEnd()
    } else {
        // On a full run the modifier parameter is replaced by the companion, and that companion is
        // what EmptyReceiptsContent and the restart lambda receive.
        resolvedModifier = Modifier
        Surface(
            Modifier.fillMaxWidth(),
            null,
            AppColors.screenBackground,
            0L,
            0.0f,
            null,
            composableLambda(restartable, 528016182, true, EmptyReceiptsContent(resolvedModifier)),
            restartable,
            12583296,
            122
        )
    }
    val scope = restartable.endRestartGroup()
    if (scope != null) {
        scope.updateScope(EmptyReceiptsRestart(resolvedModifier, changed))
    }
}
