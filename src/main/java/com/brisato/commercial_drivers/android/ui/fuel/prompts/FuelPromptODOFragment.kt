/*
 * Shows the fuel prompt that collects an odometer reading and/or a miscellaneous number. The
 * fields shown depend on the sale-prompt setting, which is read once when the fragment is built.
 * onViewCreated binds the views and hides whatever the setting excludes. It also attaches a
 * validator to the miscellaneous field, an error-code observer on the pump view model and a submit
 * handler. showMiscError and clearMiscError switch the miscellaneous field between its red error
 * style and its normal grey style.
 */
package com.brisato.commercial_drivers.android.ui.fuel.prompts

import app.util.AnalyticsLogger
import android.os.Bundle
import androidx.lifecycle.Observer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.R
import app.errors.FormFragment
import fuel.prompt.handlers.ViewModelHostFragment
import fuel.prompt.handlers.MiscInputValidator
import fuel.prompt.handlers.OdoResultObserver
import fuel.prompt.handlers.OdoSubmitClickHandler
import fuel.prompt.handlers.StationInfoOrSemanticsHandler
import app.nav.ToolbarController
import app.ui.util.hide
import app.ui.util.setOnTextChanged
import app.ui.util.setTopMarginDp

/**
 * Fuel prompt screen asking for odometer / miscellaneous identifier.
 */
class FuelPromptODOFragment : ViewModelHostFragment() {

    /**
     * These are bound in onViewCreated, and reading any of these lateinit views before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var odoLayout: TextInputLayout
    lateinit var miscNumberLayout: TextInputLayout
    lateinit var odoEditText: EditText
    lateinit var miscEditText: EditText
    lateinit var odoLabel: TextView
    lateinit var miscNumberLabel: TextView
    var titleView: TextView? = null

    /**
     * This is read once when the fragment instance is created, before any view exists, so a later
     * change to the sale-prompt setting only shows on a new instance.
     */
    val promptType: String =
        DriverApplication.AppAccessors.appSettings.salePrompts.get()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_fuel_prompt_odo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView = view.findViewById(R.id.fragment_fuel_prompt_title)
        odoLabel = view.findViewById(R.id.fragment_fuel_prompt_odo_label)
        miscNumberLabel = view.findViewById(R.id.fragment_fuel_prompt_misc_number_label)
        odoLayout = view.findViewById(R.id.fragment_fuel_prompt_odo_layout)
        miscNumberLayout = view.findViewById(R.id.fragment_fuel_prompt_misc_number_layout)
        odoEditText = view.findViewById(R.id.fragment_fuel_prompt_odo_edit_text)
        miscEditText = view.findViewById(R.id.fragment_fuel_prompt_misc_number_edit_text)

        miscEditText.setOnTextChanged(MiscInputValidator(this))

        // Show only the fields that apply to the current prompt type.
        val type = promptType
        // The match is case-sensitive because ignoreCase is false. For example, "ODOMETER" alone
        // hides the three miscellaneous views, and "MISCELLANEOUS" alone hides the odometer views
        // and moves the miscellaneous box down 62dp. A value with neither word hides both groups.
        if (!type.contains("MISCELLANEOUS", false)) {
            miscNumberLabel.hide()
            miscNumberLayout.hide()
            miscEditText.hide()
        }
        if (!type.contains("ODOMETER", false)) {
            // Add margin top when Odometer is disabled
            miscNumberLayout.setTopMarginDp(62f)
            odoLabel.hide()
            odoLayout.hide()
            odoEditText.hide()
        }

        // Observe error-code results.
        val viewModel = pumpViewModel
        // The error-code observer and the submit handler both receive this fragment, so they reach
        // the fields and error helpers through it.
        viewModel.errorCode.observeOnce(viewLifecycleOwner, OdoResultObserver(this))

        setButtonHandler(button, OdoSubmitClickHandler(this))
    }

    fun clearMiscError() {
        miscNumberLabel.setTextColor(resources.getColor(R.color.text_grey, null))
        FormFragment.styleTextLayout(miscNumberLayout)
        styleField(miscEditText)
    }

    /**
     * Marks the miscellaneous field invalid with a red label, the given string as helper text, a
     * box stroke width of 0 and the field style applied; clearMiscError restores the grey label
     * and the normal styling.
     */
    fun showMiscError(@StringRes stringRes: Int) {
        miscNumberLabel.setTextColor(resources.getColor(R.color.red, null))
        miscNumberLayout.helperText = getString(stringRes)
        miscNumberLayout.setBoxStrokeWidth(0)
        applyFieldStyle(miscEditText)
    }

    override fun onResume() {
        super.onResume()
        ToolbarController.hideToolbar(requireActivity())
        // This runs on every resume, and the observer is attached before loadStationDetails so the
        // requested details have a receiver tied to the view lifecycle.
        locationViewModel.stationDetailsLive
            .observe(viewLifecycleOwner, Observer(StationInfoOrSemanticsHandler(this, 0)))
        locationViewModel.loadStationDetails()
    }

    override fun onStart() {
        super.onStart()
        AnalyticsLogger.logScreenView(this, "FuelPromptODO")
    }
}
