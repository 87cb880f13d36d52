/*
 * Shows the fuel prompt that collects the pump number. onCreateView inflates the layout under a
 * ScrollView root and checks that every required child exists. It builds a
 * FragmentPumpNoPromptBinding from the title, error area, pump number input and layout, or throws
 * with the missing id. onViewCreated passes this fragment to an authorization-code observer, a
 * text listener on the pump number input and the submit handler. On resume it makes the content
 * visible, hides the toolbar and requests station details.
 */
package com.brisato.commercial_drivers.android.ui.fuel.prompts

import app.util.AnalyticsLogger
import android.os.Bundle
import androidx.lifecycle.Observer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ButtonBinding
import app.ui.binding.FragmentPumpNoPromptBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brisato.commercial_drivers.android.R
import fuel.prompt.handlers.ViewModelHostFragment
import fuel.prompt.handlers.PromptActionHandler
import fuel.prompt.handlers.PumpNoInputListener
import fuel.prompt.handlers.PumpNoResultObserver
import fuel.prompt.handlers.PumpNoStationInfoHandler
import androidx.viewbinding.ViewBindings
import app.nav.ToolbarController
import app.ui.util.setOnTextChanged
import app.ui.util.show

/**
 * Fuel prompt screen asking for the pump number.
 */
class FuelPromptPumpNoFragment : ViewModelHostFragment() {

    /**
     * This is set only after every lookup succeeds; otherwise onCreateView throws before
     * returning.
     */
    lateinit var binding: FragmentPumpNoPromptBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_fuel_prompt_pump_no, container, false)
        // Every child below is required; the id being looked up is reported when one is missing.
        var missingId = R.id.fragment_fuel_prompt_title
        // missingId always holds the id being checked, so a null lookup exits run with that id
        // ready for the error, and a full pass returns root directly from onCreateView. For
        // example, without pump_number_layout, the exception names pump_number_layout even though
        // the input before it was found.
        run {
            val title = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.pump_description
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.error_container
            val errorContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.error_icon
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.error_message
            val errorMessage = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.header_layout
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.logo_image
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.pump_number_label
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.prompt_button
            val button = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            ButtonBinding.bind(button)
            missingId = R.id.pump_number_input
            val pumpNumberInput = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@run
            missingId = R.id.pump_number_layout
            val pumpNumberLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.prompt_footer
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // The root must be a ScrollView, or this cast throws ClassCastException.
            val root = view as ScrollView
            binding = FragmentPumpNoPromptBinding(
                root, title, errorContainer, errorMessage, pumpNumberInput, pumpNumberLayout
            )
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = pumpViewModel
        viewModel.authorizationCode.observeOnce(viewLifecycleOwner, PumpNoResultObserver(this))
        binding.pumpNumberInput.setOnTextChanged(PumpNoInputListener(this))

        setButtonHandler(button, PromptActionHandler(this, 0))
    }

    override fun onStart() {
        super.onStart()
        // This is logged on every start, including returns to this screen.
        AnalyticsLogger.logScreenView(this, "FuelPromptPumpNo")
    }

    override fun onResume() {
        super.onResume()
        // Content is made visible unconditionally here, unlike the PIN screen, and this class
        // shows no loading indicator of its own.
        ToolbarController.setContentVisible(requireActivity(), true)
        ToolbarController.hideToolbar(requireActivity())
        // The observer is attached before loadStationDetails so the requested details reach
        // PumpNoStationInfoHandler.
        locationViewModel.stationDetailsLive
            .observe(viewLifecycleOwner, Observer(PumpNoStationInfoHandler(this)))
        locationViewModel.loadStationDetails()
    }

    /**
     * Always shows the same invalid-input string, whatever was typed, and marks the layout
     * activated; this class never hides errorContainer again or clears the activated state.
     */
    fun showPumpNoMessage() {
        binding.pumpNumberLayout.setActivated(true)
        val string = getString(R.string.FUELPROMPTMSG_INVALID_INPUT_SKOMO_PUMP_NO)
        binding.errorMessage.setText(string)
        binding.errorContainer.show()
    }
}
