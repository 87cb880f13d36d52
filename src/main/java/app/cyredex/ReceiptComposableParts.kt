@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.cyredex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brisato.commercial_drivers.android.service.ReceiptResult
import androidx.compose.runtime.updateChangedFlags

// The month header, detail row, receipt card and empty month under the names the readable callers
// use (ReceiptFieldRow, ReceiptListItem …), handing on to the hand-driven functions of ReceiptComposablesKt.

/** A month header row: [title] tagged with [index], the header's index in the list. */
@Composable
fun MonthHeader(modifier: Modifier?, title: String, index: Int) =
    MonthHeader(modifier ?: Modifier, title, index, currentComposer, 0)

/** One label/value row of the receipt detail, tagged "<testTag>NameText" / "<testTag>ValueText". */
@Composable
fun ReceiptFieldRow(label: String, value: String, testTag: String) =
    ReceiptDetailRow(label, value, testTag, currentComposer, 0)

/** One receipt card of the history; a tap hands the receipt to [navigator]. */
@Composable
fun ReceiptItem(modifier: Modifier?, index: Int, receipt: ReceiptResult, navigator: (ReceiptResult) -> Unit) =
    ReceiptItem(modifier ?: Modifier, index, receipt, navigator, currentComposer, 0)

/** The row of a month without receipts. */
@Composable
fun EmptyReceipts(modifier: Modifier?) = EmptyReceipts(modifier ?: Modifier, currentComposer, 0)

/** The month header's content: MonthHeaderRow with the header's index, modifier and title. */
class MonthHeaderContent(
    private val index: Int,
    private val modifier: Modifier,
    private val title: String
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (MonthHeaderRow(index, modifier, title) as (Composer, Int) -> Unit)(composer, 1)
        }
    }
}

/** Restart blocks: call the function again with the arguments of its last run. */
class MonthHeaderRestart(
    private val modifier: Modifier, private val title: String, private val index: Int, private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) =
        MonthHeader(modifier, title, index, composer, updateChangedFlags(changed or 1))
}

class ReceiptDetailRowRestart(
    private val label: String, private val value: String, private val tagPrefix: String, private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) =
        ReceiptDetailRow(label, value, tagPrefix, composer, updateChangedFlags(changed or 1))
}

class ReceiptItemRestart(
    private val modifier: Modifier, private val index: Int, private val item: ReceiptResult,
    private val onClick: (ReceiptResult) -> Unit, private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) =
        ReceiptItem(modifier, index, item, onClick, composer, updateChangedFlags(changed or 1))
}

class EmptyReceiptsRestart(private val modifier: Modifier, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = EmptyReceipts(modifier, composer, updateChangedFlags(changed or 1))
}

/** Test tags of a receipt card's texts, numbered by the card's index. */
class ProductNameSemantics(private val index: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(it: SemanticsPropertyReceiver) { it.testTag = "fuelProductName_$index" }
}

class LocationTextSemantics(private val index: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(it: SemanticsPropertyReceiver) { it.testTag = "locationText_$index" }
}

class QuantityTextSemantics(private val index: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(it: SemanticsPropertyReceiver) { it.testTag = "quantityText_$index" }
}

/**
 * The card's constraints: date at the top left, the product under it, a spacer, then the location
 * on the left with the quantity on the right of the same line.
 */
object DateTextConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top)
        it.start.linkTo(it.parent.start)
    }
}

class ProductNameConstraints(private val dateRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(dateRef.bottom)
        it.start.linkTo(it.parent.start)
    }
}

class SpacerConstraints(private val productRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(productRef.bottom)
        it.start.linkTo(it.parent.start)
    }
}

class LocationTextConstraints(private val spacerRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(spacerRef.bottom)
        it.start.linkTo(it.parent.start)
    }
}

class QuantityTextConstraints(private val locationRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(locationRef.top)
        it.end.linkTo(it.parent.end)
    }
}
