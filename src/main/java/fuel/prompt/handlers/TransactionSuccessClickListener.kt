package fuel.prompt.handlers

import android.view.View
import androidx.navigation.fragment.findNavController
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptTransactionSuccessFragment

class TransactionSuccessClickListener(val fragment: FuelPromptTransactionSuccessFragment): View.OnClickListener {
    override fun onClick(p0: View) {
        val v = fragment
        // A receipt with an error message picks the other destination; a null receipt counts as no
        // error.
        val actionId = if (v.receiptResult?.errorMessage != null) 2131361877 else 2131361876
        // The receipt screen reads the receipt from its arguments.
        v.findNavController().navigate(actionId, v.receiptResult?.receiptToArgs())
    }
}
