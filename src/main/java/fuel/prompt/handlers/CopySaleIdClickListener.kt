/*
 * Copies the pump view model's current sale id to the clipboard on click, doing nothing when there
 * is no sale id or the target view has no context.
 */
package fuel.prompt.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import app.ui.util.ClipboardServiceProvider
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptFuellingFragment

class CopySaleIdClickListener(val fragment: FuelPromptFuellingFragment,val targetText: TextView): View.OnClickListener {
    override fun onClick(v: View) {
        val saleId = fragment.pumpViewModel.currentSaleId
        if (saleId != null) {
            val context = targetText.context
            if (context != null) {
                // The clipboard service comes lazily from ClipboardServiceProvider and is cast to
                // ClipboardManager when used below.
                val clipboardManager = lazy(ClipboardServiceProvider(context))
                // The untrimmed id is used as the clip label; only the copied text is trimmed.
                val clip = ClipData.newPlainText(saleId, saleId.trim())
                (clipboardManager.value as ClipboardManager).setPrimaryClip(clip)
            }
        }
    }
}
