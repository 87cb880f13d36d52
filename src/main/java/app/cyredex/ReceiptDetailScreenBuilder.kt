/*
 * Fills the receipt detail list. When invoked on a LazyListScope, it adds the explanatory text and
 * then one item per receipt field, each under a fixed key and in display order.
 */
package app.cyredex

import androidx.compose.foundation.lazy.LazyListScope
import com.brisato.commercial_drivers.android.ui.profile.history.CardNumberItem
import com.brisato.commercial_drivers.android.ui.profile.history.DateItem
import com.brisato.commercial_drivers.android.ui.profile.history.CyreDexReceiptFragment
import com.brisato.commercial_drivers.android.ui.profile.history.ProductItem
import com.brisato.commercial_drivers.android.ui.profile.history.PumpNumberItem
import com.brisato.commercial_drivers.android.ui.profile.history.QuantityItem
import com.brisato.commercial_drivers.android.ui.profile.history.TimeItem
import com.brisato.commercial_drivers.android.ui.profile.history.TransactionNumberItem

class ReceiptDetailScreenBuilder(private val fragment: CyreDexReceiptFragment, private val title: String) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The keys must stay unique within the list, because a lazy list throws if the same key is
        // used twice. Changing a key also resets any state that is remembered for that item.
        scope.item("details", content = ReceiptDetailComposables.detailTextItem)
        // Each field item is built from the fragment, which it receives at construction time.
        scope.item("card_no", content = CardNumberItem(fragment))
        scope.item("transaction_no", content = TransactionNumberItem(fragment))
        scope.item("pump_no", content = PumpNumberItem(fragment))
        scope.item("product", content = ProductItem(fragment))
        scope.item("qty_ltr", content = QuantityItem(fragment))
        // The date row is the only item built from the title passed in, not from the fragment.
        scope.item("date", content = DateItem(title))
        scope.item("time", content = TimeItem(fragment))
    }
}
