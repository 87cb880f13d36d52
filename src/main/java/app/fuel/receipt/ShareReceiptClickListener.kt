package app.fuel.receipt

import android.view.View
import app.util.ReceiptSharer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ShareReceiptClickListener(private val fragment: FuelReceiptDetailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The share work runs on the provider's dispatcher in GlobalScope, outside the fragment's
        // lifecycle; the context is taken at the tap, while the fragment is attached.
        val context = fragment.requireContext()
        GlobalScope.launch(fragment.dispatcherProvider.dispatcher) {
            ReceiptSharer(context, fragment.dispatcherProvider)
                .shareReceipt(fragment.detailSection)
        }
    }
}
