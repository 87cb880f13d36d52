/*
 * Click handler that shares a receipt view. It starts a coroutine on the fragment's dispatcher,
 * builds a ReceiptSharer from the fragment's context and dispatcher provider, and shares the given
 * view.
 */
package app.cyredex

import android.view.View
import app.util.ReceiptSharer
import com.brisato.commercial_drivers.android.ui.profile.history.CyreDexReceiptFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ExportReceiptClick(
    private val fragment: CyreDexReceiptFragment,
    private val view: View
) : Function0<Unit> {

    override fun invoke() {
        GlobalScope.launch(fragment.dispatcherProvider.dispatcher) {
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the coroutine runs.
            val context = fragment.requireContext()
            ReceiptSharer(context, fragment.dispatcherProvider).shareReceipt(view)
        }
    }
}
