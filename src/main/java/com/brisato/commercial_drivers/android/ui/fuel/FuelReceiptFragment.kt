package com.brisato.commercial_drivers.android.ui.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.fuel.receipt.FuelReceiptDetailFragment
import app.fuel.receipt.ReceiptDoneClickListener
import app.nav.ToolbarController
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.R

class FuelReceiptFragment : FuelReceiptDetailFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_fuel_receipt, container, false)

    override fun onResume() {
        super.onResume()
        // Hidden on every resume, not once, so the toolbar stays hidden after returning from
        // another screen.
        ToolbarController.hideToolbar(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view , savedInstanceState)

        val pumpNumber: String = DriverApplication.AppAccessors.appSettings.mutablePumpNumber.getValue()
        // The success title takes the stored pump number as its single format argument.
        titleView.text = String.format(getString(R.string.fuel_receipt_success_title), pumpNumber)
        val doneButton =
            view.findViewById<Button>(R.id.fuel_receipt_done_button)
        // The done button forwards its click with code 0.
        doneButton.setOnClickListener(ReceiptDoneClickListener(this, 0))
    }
}
