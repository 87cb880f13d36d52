/*
 * Shows the end-of-transaction result screen. Based on the receipt held by the application, it
 * shows a success message, shows an error message, or redirects at once. onCreateView builds the
 * binding by hand and must run before onViewCreated, which fills the icon, title, message and
 * button from the receipt. Each check and read of the receipt fetches it from the application
 * again.
 */
package com.brisato.commercial_drivers.android.ui.fuel.prompts

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.nav.NavControllerLookup
import app.nav.ToolbarController
import app.ui.binding.FuelPromptTransactionSuccessBinding
import app.ui.util.hide
import app.util.AnalyticsLogger
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.ReceiptResult
import fuel.prompt.handlers.TransactionSuccessClickListener
import androidx.core.content.res.ResourcesCompat

class FuelPromptTransactionSuccessFragment : Fragment() {

    lateinit var binding: FuelPromptTransactionSuccessBinding

    /**
     * Not cached: every read goes back to the application, so the null check and the later reads
     * can differ if the application's receipt changes in between.
     */
    val receiptResult: ReceiptResult?
        get() = (activity?.application as DriverApplication).receiptResult

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fuel_prompt_transaction_success, container, false)
        // Look up each child view in turn, remembering the id that failed
        var id = R.id.button
        val button: Button? = ViewBindings.findChildViewById(view, R.id.button)
        if (button != null) {
            id = R.id.check_image
            val icon: ImageView? = ViewBindings.findChildViewById(view, R.id.check_image)
            if (icon != null) {
                id = R.id.done_title
                val firstTextView: TextView? = ViewBindings.findChildViewById(view, R.id.done_title)
                if (firstTextView != null) {
                    id = R.id.text
                    val secondTextView: TextView? = ViewBindings.findChildViewById(view, R.id.text)
                    if (secondTextView != null) {
                        // The layout's root is expected to be a ConstraintLayout; the cast throws
                        // otherwise.
                        val root = view as ConstraintLayout
                        binding = FuelPromptTransactionSuccessBinding(button, icon, firstTextView, secondTextView, root)
                        return root
                    }
                }
            }
        }
        // Reached only when one lookup returned null. At that point id holds the id of that
        // lookup, so the exception names the first missing view, e.g. done_title when the button
        // and check image were both found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        ToolbarController.hideToolbar(requireActivity())
        ToolbarController.setContentVisible(requireActivity(), false)
    }

    override fun onStart() {
        super.onStart()
        AnalyticsLogger.logScreenView(this, "FuelPromptTransactionSuccess")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (receiptResult == null) {
            // With no receipt the screen is hidden and the user is sent straight on, while the
            // click listener below is still attached.
            binding.root.hide()
            NavControllerLookup.findNavController(this).navigate(R.id.action_loyaltyFragment, null, null)
        } else {
            if (receiptResult?.errorMessage != null) {
                // The error text is split on colons: "Declined:Card expired" gives title
                // "Declined" and message "Card expired". Text with no colon shows the whole string
                // in both places, and "A:B:C" shows "A" and "C", dropping the middle part.
                val split = receiptResult?.errorMessage?.split(":")
                binding.icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.error_s, null))
                binding.title.text = split?.first()
                binding.message.text = split?.last()
                binding.button.text = getString(R.string.dispenser_transaction_summary_reset_transaction_button)
            } else {
                binding.icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.start_purchase_s, null))
                binding.title.text = getString(R.string.dispenser_transaction_summary_congratulation)
                binding.message.text = getString(R.string.dispenser_transaction_summary_purchase_completed)
                binding.button.text = getString(R.string.dispenser_transaction_summary_return_home_button)
            }
        }
        binding.button.setOnClickListener(TransactionSuccessClickListener(this))
    }
}
