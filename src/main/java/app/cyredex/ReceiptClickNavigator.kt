/*
 * Opens the receipt detail screen for a tapped receipt. It finds the navigation controller of the
 * history fragment and follows the history-to-receipt action, passing the receipt's arguments and
 * no navigation options.
 */
package app.cyredex

import app.nav.NavControllerLookup
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.ReceiptResult
import com.brisato.commercial_drivers.android.ui.profile.history.FuelTxHistoryFragment

class ReceiptClickNavigator(private val fragment: FuelTxHistoryFragment) : Function1<ReceiptResult, Unit> {

    override fun invoke(it: ReceiptResult) {
        NavControllerLookup.findNavController(fragment).navigate(R.id.action_fuelTXHistoryFragment_to_cyreDexReceiptFragment, it.receiptToArgs(true), null)
    }
}
