/*
 * On click, leaves the transaction success screen for home when the receipt result carries an
 * error message, and for the receipt screen otherwise.
 */
package fuel.prompt.handlers

import android.view.View
import androidx.navigation.fragment.findNavController
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptTransactionSuccessFragment
import com.brisato.commercial_drivers.android.R

class TransactionSuccessClickListener(val fragment: FuelPromptTransactionSuccessFragment): View.OnClickListener {
    override fun onClick(v: View) {
        // A null receiptResult has no error message, so it takes the receipt route with null
        // arguments.
        val actionId = if (fragment.receiptResult?.errorMessage != null) R.id.action_fuelPromptTransactionSuccessFragment_to_homeFragment else R.id.action_fuelPromptTransactionSuccessFragment_to_fuelReceiptFragment
        // The receipt screen reads the receipt from its arguments.
        fragment.findNavController().navigate(actionId, fragment.receiptResult?.receiptToArgs())
    }
}
