/*
 * Shows the remove-nozzle prompt screen: it inflates its layout, hides the toolbar on each resume,
 * logs a screen view on start, and wires the button to a navigator built from the receipt the
 * application currently holds. The receipt is read once when the view is created, so the listener
 * never sees a later change to it.
 */
package com.brisato.commercial_drivers.android.ui.fuel.prompts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.nav.ToolbarController
import app.util.AnalyticsLogger
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.ReceiptResult
import fuel.prompt.handlers.ViewModelHostFragment
import fuel.prompt.handlers.RemoveNozzleNavigator

class FuelPromptRemoveNozzleFragment : ViewModelHostFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.dispenser_fuel_prompt_remove_nozzle, container, false)

    override fun onResume() {
        super.onResume()
        ToolbarController.hideToolbar(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        AnalyticsLogger.logScreenView(this, "FuelPromptRemoveNozzle")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null receipt becomes null navigator args; setup carries on rather than stopping.
        val receipt: ReceiptResult? = (activity?.application as DriverApplication).receiptResult
        val receiptArgs = receipt?.receiptToArgs()
        button.setOnClickListener(RemoveNozzleNavigator(receiptArgs, this))
    }
}
