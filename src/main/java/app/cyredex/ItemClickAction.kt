/*
 * Binds one receipt to a click callback, so invoking this with no arguments calls onClick with
 * that receipt.
 */
package app.cyredex

import com.brisato.commercial_drivers.android.service.ReceiptResult

class ItemClickAction(
    private val onClick: (ReceiptResult) -> Unit,
    private val item: ReceiptResult
) : Function0<Unit> {

    override fun invoke() {
        onClick(item)
    }
}
