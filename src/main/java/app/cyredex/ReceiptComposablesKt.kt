package app.cyredex
import N.*
import androidx.compose.ui.a_2
import androidx.compose.ui.b
import androidx.compose.ui.k
import A.*
import V.h

import A.l0_2
import A.m0_2
import L.O1_2
import L.i
import P0.r
import L.e1_2
import N.C1_2
import N.b1_2
import com.brisato.commercial_drivers.android.service.ReceiptResult
import components.AppDivider
import ui.theme.AppColors
import ui.theme.DimensionsDefaults
import ui.theme.AppTypography
import ui.theme.Dimensions
import w0.U0_2

/**
 * Each parameter has its own field in changed and dirty: modifier in the low bits, title in 0x30 and
 * index in 0x180. A field the caller left at zero is filled from a fresh equality check:
 * 32 or 256 means the value differs, 16 or 128 means it is the same.
 */
fun MonthHeader(
    modifier: androidx.compose.ui.d_2,
    title: String,
    index: Int,
    composer: N.l_2,
    changed: Int
) {
    val restartable = composer.o(-1161937191)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartable.E(title)) 32 else 16)
    }

    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartable.h(index)) 256 else 128)
    }

    val resolvedModifier: androidx.compose.ui.d_2

    // The mask 0x93 keeps both parameter fields plus the low bits. 146 is 128 + 16 + 2, meaning
    // both compared equal, so the body is skipped when restartable.q() also holds.
    if ((dirty and 0x93) == 146 && restartable.q()) {
        restartable.u()
        resolvedModifier = modifier
    } else {
        restartable.n0()

        // The passed modifier survives a full run only when the lowest bit of changed is set and
        // restartable.Z() is false. Otherwise the default companion is used.
        if ((changed and 1) != 0 && !restartable.Z()) {
            restartable.u()
            resolvedModifier = modifier
        } else {
            resolvedModifier = androidx.compose.ui.d_2.a_2.b
        }

        restartable.S()

        e1_2.a(
            resolvedModifier.k(androidx.compose.foundation.layout.d_2.a),
            null,
            AppColors.screenBackground,
            0L,
            0.0f,
            null,
            V.c_2.b(restartable, -166806178, MonthHeaderContent(index, resolvedModifier, title)),
            restartable,
            12583296,
            122
        )
    }
    // The restart lambda receives the original changed, not dirty, so a later restart repeats the
    // same checks.
    val scope = restartable.V()
    if (scope != null) {
        scope.d = MonthHeaderRestart(resolvedModifier, title, index, changed)
    }
}

fun ReceiptDetailRow(
    label: String,
    value: String,
    tagPrefix: String,
    composer: N.l_2,
    changed: Int
) {
    val restartable = composer.o(-491462311)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (restartable.E(label)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartable.E(value)) 32 else 16)
    }
    // This uses the same 3-bit scheme: label 4/2 in 0x6, value 32/16, and tagPrefix 256/128.
    val fullDirty = if ((changed and 0x180) == 0) dirty or (if (restartable.E(tagPrefix)) 256 else 128) else dirty
    if ((fullDirty and 0x93) == 146 && restartable.q()) {
        restartable.u()
    } else {
        restartable.n0()
        if ((changed and 1) != 0 && !restartable.Z()) {
            restartable.u()
        }
        restartable.S()
        val companion = androidx.compose.ui.d_2.a_2.b
        AppDivider(
            companion,
            androidx.compose.foundation.layout.c_2.a(DimensionsDefaults.defaultDimensions.horizontalSpacing.r, 0.0f, 14),
            AppColors.dividerColor,
            0.0f,
            restartable,
            438,
            8
        )
        val fillModifier = androidx.compose.foundation.layout.d_2.a
        restartable.e(-1754120712)
        val localDimensions = DimensionsDefaults.localDimensions
        val horizontalDimensions = restartable.y(localDimensions) as Dimensions
        restartable.R(false)
        val horizontalPadding = horizontalDimensions.horizontalSpacing
        restartable.e(-1754120712)
        val verticalDimensions = restartable.y(localDimensions) as Dimensions
        restartable.R(false)
        val rowModifier = androidx.compose.foundation.layout.c_2.f(fillModifier, horizontalPadding.r, verticalDimensions.rowVerticalPadding.r)
        restartable.e(-1754120712)
        val spacingDimensions = restartable.y(localDimensions) as Dimensions
        restartable.R(false)
        val spacing = spacingDimensions.horizontalSpacing
        val arrangement = A.b_2.h_2(spacing.r)
        restartable.e(693286680)
        val measurePolicy = l0_2.a(arrangement, a0.b_2.a_2.d, restartable)
        restartable.e(-1323940314)
        val compositeKeyHash = restartable.P
        val localMap = restartable.N()
        val nodeFactory = v0.e_2.a_2.b_4
        val content = t0.v_2.b(rowModifier)
        if (restartable.a !is N.e_2) {
            N.i_2.a()
            throw NullPointerException()
        }
        restartable.p()
        if (restartable.O_3) {
            restartable.s(nodeFactory)
        } else {
            restartable.z()
        }
        C1_2.a(restartable, measurePolicy, v0.e_2.a_2.e)
        C1_2.a(restartable, localMap, v0.e_2.a_2.d_4)
        val setCompositeKeyHash = v0.e_2.a_2.f
        if (restartable.O_3 || restartable.f() != compositeKeyHash) {
            d4.e_2.b(compositeKeyHash, restartable, compositeKeyHash, setCompositeKeyHash)
        }
        content.h(b1_2(restartable), restartable, 0)
        restartable.e(2058660585)
        val nameTagged = U0_2.a(companion, tagPrefix + "NameText")
        restartable.e(1311005153)
        // Worked example: a tagPrefix field of 0x100 gives 0x80, which is not above 256, but the
        // second test matches 256 directly. A field of 0x200 gives 0x380 = 896, which is above
        // 256, so tagPrefix is compared again.
        val tagBits = (fullDirty and 0x380) xor 0x180
        val nameChanged = tagBits > 256 && restartable.E(tagPrefix) || (fullDirty and 0x180) == 256
        var nameSemantics = restartable.f()
        val empty = N.l_2.a_2.a
        if (nameChanged || nameSemantics == empty) {
            nameSemantics = NameTextTagSetter(tagPrefix)
            restartable.A(nameSemantics)
        }
        val nameSemanticsBlock = nameSemantics as (B0.A_2) -> Unit
        restartable.R(false)
        val nameModifier = B0.o_2.a(nameTagged, nameSemanticsBlock)
        val typography = AppTypography.current(restartable)
        val textColor = AppColors.primaryText
        O1_2.b(
            label, nameModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            typography.i, restartable, (fullDirty and 0xe) or 0x180, 0, 65528
        )
        val valueTagged = U0_2.a(companion, tagPrefix + "ValueText")
        restartable.e(1311014818)
        val valueChanged: Boolean
        // This is the negation of the name test, so both semantics blocks are replaced under the
        // same condition.
        if ((tagBits <= 256 || !restartable.E(tagPrefix)) && (fullDirty and 0x180) != 256) {
            valueChanged = false
        } else {
            valueChanged = true
        }
        var valueSemantics = restartable.f()
        if (valueChanged || valueSemantics == empty) {
            valueSemantics = ValueTextTagSetter(tagPrefix)
            restartable.A(valueSemantics)
        }
        val valueSemanticsBlock = valueSemantics as (B0.A_2) -> Unit
        restartable.R(false)
        val valueModifier = A.RowScopeInstance.a(B0.o_2.a(valueTagged, valueSemanticsBlock))
        val valueTypography = AppTypography.current(restartable)
        // Shifting right by 3 moves value's field into label's place, so 0x20 becomes 0x4.
        O1_2.b(
            value, valueModifier, textColor, 0L, null, null, null, 0L, null, O0.h_2(6), 0L, 0, false, 0, 0, null,
            valueTypography.i, restartable, ((fullDirty shr 3) and 0xe) or 0x180, 0, 65016
        )
        v.f_2.a(restartable, false, true, false, false)
    }
    val scope = restartable.V()
    if (scope != null) {
        scope.d = ReceiptDetailRowRestart(label, value, tagPrefix, changed)
    }
}

/**
 * Fields are index 32/16, item 256/128 and onClick 2048/1024. The value 1170 is 1024 + 128 + 16 +
 * 2, meaning all three compared equal.
 */
fun ReceiptItem(
    modifier: androidx.compose.ui.d_2,
    index: Int,
    item: ReceiptResult,
    onClick: (ReceiptResult) -> Unit,
    composer: N.l_2,
    changed: Int
) {
    val restartable = composer.o(125283707)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartable.h(index)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartable.E(item)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartable.k(onClick)) 2048 else 1024)
    }
    val resolvedModifier: androidx.compose.ui.d_2
    if ((dirty and 0x493) == 1170 && restartable.q()) {
        restartable.u()
        resolvedModifier = modifier
    } else {
        val companion = androidx.compose.ui.d_2.a_2.b
        val fillModifier = androidx.compose.foundation.layout.d_2.a
        val containerColor = AppColors.cardBackground
        restartable.e(-980418664)
        // Only a change to onClick or item replaces the handler; a new index alone keeps the
        // cached one.
        val clickChanged = (dirty and 0x1c00) == 2048 || (dirty and 0x380) == 256
        var clickHandler = restartable.f()
        if (clickChanged || clickHandler == N.l_2.a_2.a) {
            clickHandler = ItemClickAction(onClick, item)
            restartable.A(clickHandler)
        }
        val onCardClick = clickHandler as () -> Unit
        restartable.R(false)
        val content = V.c_2.b(restartable, -2132180538, ReceiptItemContent(companion, item, index))
        resolvedModifier = companion
        e1_2.b(
            onCardClick, fillModifier, false, null, containerColor, 0L, 0.0f, 0.0f, null, null, content,
            restartable, 24624, 1004
        )
    }
    val scope = restartable.V()
    if (scope != null) {
        scope.d = ReceiptItemRestart(resolvedModifier, index, item, onClick, changed)
    }
}

fun EmptyReceipts(
    modifier: androidx.compose.ui.d_2,
    composer: N.l_2,
    changed: Int
) {
    val restartable = composer.o(1043533745)
    var resolvedModifier = modifier
    // (changed or 6) and 3 equals 2 plus the lowest bit of changed, so the skip test holds only
    // when that bit is clear.
    if (((changed or 6) and 3) == 2 && restartable.q()) {
        restartable.u()
    } else {
        resolvedModifier = androidx.compose.ui.d_2.a_2.b
        e1_2.a(
            androidx.compose.foundation.layout.d_2.a,
            null,
            AppColors.screenBackground,
            0L,
            0.0f,
            null,
            V.c_2.b(restartable, 528016182, EmptyReceiptsContent(resolvedModifier)),
            restartable,
            12583296,
            122
        )
    }
    val scope = restartable.V()
    if (scope != null) {
        scope.d = EmptyReceiptsRestart(resolvedModifier, changed)
    }
}
