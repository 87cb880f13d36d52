/*
 * Shows the fuel prompt that collects the PIN. onCreateView inflates the layout, checks that every
 * required child view exists and builds a PinEntryBinding from the ones it keeps, or throws with
 * the missing id. onViewCreated shows either the entry form or a loading indicator, depending on
 * whether a sale id is stored. It then wires observers on the confirm code, screen change and
 * prompt code, plus text and click handlers, each built with this fragment. On each resume it
 * checks location permission and location services, requests station details and clears the PIN.
 */
package com.brisato.commercial_drivers.android.ui.fuel.prompts

import app.util.AnalyticsLogger
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.Observer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.ui.binding.ButtonBinding
import app.ui.binding.PinEntryBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.components.FuelPinEntryEditText
import kotlinx.coroutines.launch
import app.errors.ErrorDialogs
import app.errors.InfoDialogFragment
import app.fuel.receipt.FuelViewModel
import app.fuel.receipt.LastFlowUpdater
import fuel.prompt.handlers.ViewModelHostFragment
import fuel.prompt.handlers.PinAppSettingsAction
import fuel.prompt.handlers.PinLocationSettingsAction
import fuel.prompt.handlers.PinResultObserver
import fuel.prompt.handlers.PinScreenChangeObserver
import fuel.prompt.handlers.PinStationInfoHandler
import fuel.prompt.handlers.PinStatusObserver
import fuel.prompt.handlers.PinSubmitClickHandler
import fuel.prompt.handlers.PinTextChangeHandler
import androidx.viewbinding.ViewBindings
import app.nav.ToolbarController
import androidx.core.content.ContextCompat
import app.startup.SecurityInfoReader
import app.startup.isLocationEnabled
import app.ui.util.hide
import app.ui.util.makeInvisible
import app.ui.util.setOnTextChanged
import app.ui.util.show

/**
 * Fuel prompt screen asking for the PIN.
 */
class FuelPromptPINFragment : ViewModelHostFragment() {

    /**
     * This is assigned only when every lookup in onCreateView succeeds; otherwise onCreateView
     * throws, so the later lifecycle methods can rely on it.
     */
    lateinit var binding: PinEntryBinding
    /**
     * Holds the most recent location-permission dialog shown from onResume, and is replaced
     * whenever a new one is shown.
     */
    var errorDialog: InfoDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_fuel_prompt_pin, container, false)
        // Every child below is required; the id being looked up is reported when one is missing.
        var missingId = R.id.fragment_fuel_prompt_title
        // Each lookup sets missingId first, and a null result leaves the run block early. On
        // success, the return inside the inline run returns root from onCreateView itself and
        // skips the throw. For example, if error_icon is absent, missingId is still error_icon, so
        // the exception names that id. Lookups whose results are dropped only check that the view
        // exists.
        run {
            val title = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.test_pin_input
            val testPinInput = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = R.id.fuel_prompt_header
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.fuel_prompt_subheader
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.error_container
            val errorContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.error_icon
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.error_message
            val errorMessage = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.header_layout
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.main_scroll_view
            val scrollView = ViewBindings.findChildViewById<ScrollView>(view, missingId) ?: return@run
            missingId = R.id.main_layout
            val mainLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.loading_indicator
            ViewBindings.findChildViewById<CircularProgressIndicator>(view, missingId) ?: return@run
            missingId = R.id.logo_image
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.pin_layout
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.pin_number_input
            val pinNumberInput = ViewBindings.findChildViewById<FuelPinEntryEditText>(view, missingId) ?: return@run
            missingId = R.id.prompt_button
            val button = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            ButtonBinding.bind(button)
            missingId = R.id.pin_hint
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.submit_progress
            val submitProgress = ViewBindings.findChildViewById<CircularProgressIndicator>(view, missingId) ?: return@run
            missingId = R.id.prompt_footer
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // The cast assumes the layout root is a ConstraintLayout, and any other root type
            // throws ClassCastException here.
            val root = view as ConstraintLayout
            binding = PinEntryBinding(
                root, title, testPinInput, errorContainer, errorMessage,
                scrollView, mainLayout, pinNumberInput, submitProgress
            )
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pumpViewModel
        // With no stored sale id, the entry form is shown straight away. With a sale id, the
        // activity content is set invisible, the form is swapped for the loading indicator and
        // LastFlowUpdater is launched.
        if (FuelViewModel.loadSaleId().isEmpty()) {
            ToolbarController.setContentVisible(requireActivity(), true)
            binding.scrollView.show()
            binding.loading.hide()
        } else {
            ToolbarController.setContentVisible(requireActivity(), false)
            val flowViewModel = pumpViewModel
            if (FuelViewModel.loadSaleId().isEmpty()) {
                flowViewModel.pinPromptState.setValue(0)
            } else {
                // Launched in the view model's scope, so the work is not cancelled with this view
                // and ends only when the view model is cleared.
                flowViewModel.viewModelScope.launch { LastFlowUpdater(flowViewModel)(this) }
            }
            binding.scrollView.hide()
            binding.loading.show()
        }

        // binding.confirmPin is shown only when the app config is in test mode.
        if (SecurityInfoReader.appConfig.isTestMode) {
            binding.confirmPin.show()
        }

        val viewModel = pumpViewModel

        viewModel.confirmCode.observeOnce(viewLifecycleOwner, PinResultObserver(this))
        viewModel.screenChange.observeOnce(viewLifecycleOwner, PinScreenChangeObserver(this))
        viewModel.promptCode.observeOnce(viewLifecycleOwner, PinStatusObserver(this))
        binding.pinEntry.setOnTextChanged(PinTextChangeHandler(this))

        // The submit button starts half transparent and disabled, and nothing in this class
        // enables it again.
        button.setAlpha(0.5f)
        button.setEnabled(false)
        val pinSubmitClickListener = PinSubmitClickHandler(this)
        setButtonHandler(button, pinSubmitClickListener)
    }

    override fun onStart() {
        super.onStart()
        // This is logged on every start, so returning to the screen logs another view.
        AnalyticsLogger.logScreenView(this, "FuelPromptPIN")
    }

    override fun onResume() {
        super.onResume()
        ToolbarController.hideToolbar(requireActivity())
        val appContext = requireContext()
        // Permission counts as missing if either fine or coarse location is not granted, and the
        // loop stops at the first denial. For example, with coarse granted and fine denied, the
        // flag is set on the first pass.
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        var missingPermission = false
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(appContext, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermission = true
                break
            }
        }
        if (missingPermission) {
            val errorDialog = InfoDialogFragment(
                R.drawable.location_on,
                R.string.FULL_SCREEN_ERROR_DIALOG_TITLE,
                R.string.FULL_SCREEN_ERROR_MESSAGE_FROM_SCAN_LOCATION_PERMISSION,
                R.string.FULL_SCREEN_ERROR_DISMISS_BUTTON_TITLE,
                PinAppSettingsAction(this)
            )
            this.errorDialog = errorDialog
            errorDialog.show(childFragmentManager, "FullScreenErrorDialog")
        }

        // This is checked separately from the permission result, so both dialogs can appear during
        // the same resume.
        if (!isLocationEnabled(requireContext())) {
            ErrorDialogs.showErrorDialog(
                requireContext(),
                R.string.ERROR_ENABLE_LOCATION_SERVICE_TITLE,
                R.string.ERROR_ENABLE_LOCATION_SERVICE_DESCRIPTION,
                R.string.ERROR_ENABLE_LOCATION_SERVICE_FIRST_BUTTON,
                R.string.ERROR_ENABLE_LOCATION_SERVICE_SECOND_BUTTON,
                PinLocationSettingsAction(this)
            )
        }
        // The observer is attached before loadStationDetails so the requested details reach
        // PinStationInfoHandler. clearPin then empties any PIN left from before the resume.
        locationViewModel.stationDetailsLive
            .observe(viewLifecycleOwner, Observer(PinStationInfoHandler(this)))
        locationViewModel.loadStationDetails()
        clearPin()
    }

    /**
     * Empties the PIN text, clears its activated state and makes binding.layout invisible;
     * showPinMessage reverses the last two and sets the subtitle from a string resource.
     */
    fun clearPin() {
        binding.pinEntry.editableText.clear()
        binding.pinEntry.setActivated(false)
        binding.layout.makeInvisible()
    }

    fun showPinMessage(@StringRes resId: Int) {
        binding.pinEntry.setActivated(true)
        binding.textSubtitle.setText(getString(resId))
        binding.layout.show()
    }
}
