/*
 * Runs the signup form for card number, name and PIN. onCreateView inflates the layout, checks
 * that every required view exists and builds the binding that all later methods read.
 * onViewCreated then wires the form: each text change goes to a view model validator, error states
 * come back through LiveData observers that receive this fragment, and submit, editor actions and
 * authentication events go to separate handler classes. Every observer and the event collector are
 * tied to the view lifecycle, so they stop when the view is destroyed and start again with the
 * next view.
 */
package com.brisato.commercial_drivers.android.ui.signup

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.errors.EventChannels
import app.errors.FormFragment.Companion.styleTextLayout
import app.nav.ToolbarController
import app.startup.AppFlavor
import app.startup.AppGlobals
import app.ui.binding.ButtonBinding
import app.ui.binding.SignupFormBinding
import app.ui.util.hide
import app.ui.util.setTopMarginDp
import androidx.viewbinding.ViewBindings
import app.util.AnalyticsLogger
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brisato.commercial_drivers.android.R
import kotlinx.coroutines.launch
import signup.SignupBaseFragment
import kotlinx.coroutines.flow.filterIsInstance
import com.brisato.commercial_drivers.android.service.TabletVendorAuthenticationRequest
import signup.SignupCardErrorObserver
import signup.SignupDialogObserver
import signup.SignupEditorActionListener
import signup.SignupFormStateObserver
import signup.SignupNameErrorObserver
import signup.SignupNavigationObserver
import signup.SignupPinErrorObserver
import signup.SignupProgressObserver
import signup.SignupSubmitHandler

class SignupFragment : SignupBaseFragment() {
    /**
     * Set in onCreateView and read by every later method; touching it before the view is created
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SignupFormBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.signup_form_fragment, container, false)
        // Every required view is looked up in turn; the first one missing is reported
        var missingId = R.id.card_icon
        if (ViewBindings.findChildViewById<ImageView>(root, R.id.card_icon) != null) {
            missingId = R.id.card_input
            val cardInputEditText = ViewBindings.findChildViewById<TextInputEditText>(root, R.id.card_input)
            if (cardInputEditText != null) {
                missingId = R.id.card_input_error
                val cardErrorText = ViewBindings.findChildViewById<TextView>(root, R.id.card_input_error)
                if (cardErrorText != null) {
                    missingId = R.id.card_input_layout
                    val cardLayout = ViewBindings.findChildViewById<TextInputLayout>(root, R.id.card_input_layout)
                    if (cardLayout != null) {
                        missingId = R.id.name_input
                        val nameInputEditText = ViewBindings.findChildViewById<TextInputEditText>(root, R.id.name_input)
                        if (nameInputEditText != null) {
                            missingId = R.id.name_input_layout
                            val nameLayout = ViewBindings.findChildViewById<TextInputLayout>(root, R.id.name_input_layout)
                            if (nameLayout != null) {
                                missingId = R.id.name_text_error
                                val nameErrorText = ViewBindings.findChildViewById<TextView>(root, R.id.name_text_error)
                                if (nameErrorText != null) {
                                    missingId = R.id.pin_input
                                    val pinInputEditText = ViewBindings.findChildViewById<TextInputEditText>(root, R.id.pin_input)
                                    if (pinInputEditText != null) {
                                        missingId = R.id.pin_input_error
                                        val pinErrorText = ViewBindings.findChildViewById<TextView>(root, R.id.pin_input_error)
                                        if (pinErrorText != null) {
                                            missingId = R.id.pin_input_layout
                                            val pinLayout = ViewBindings.findChildViewById<TextInputLayout>(root, R.id.pin_input_layout)
                                            if (pinLayout != null) {
                                                missingId = R.id.prompt_button
                                                val buttonRoot = ViewBindings.findChildViewById<View>(root, R.id.prompt_button)
                                                if (buttonRoot != null) {
                                                    // The result of this bind is not stored.
                                                    ButtonBinding.bind(buttonRoot)
                                                    missingId = R.id.subtitle
                                                    if (ViewBindings.findChildViewById<TextView>(root, R.id.subtitle) != null) {
                                                        missingId = R.id.text
                                                        if (ViewBindings.findChildViewById<TextView>(root, R.id.text) != null) {
                                                            // The layout root must be a ScrollView; any other
                                                            // root type throws ClassCastException here.
                                                            val scrollRoot = root as ScrollView
                                                            // Only the input, error and layout views are kept;
                                                            // the icon, subtitle and text views are checked for
                                                            // presence but not stored.
                                                            binding = SignupFormBinding(scrollRoot, cardInputEditText, cardErrorText, cardLayout, nameInputEditText, nameLayout, nameErrorText, pinInputEditText, pinErrorText, pinLayout)
                                                            return scrollRoot
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID into its "package:type/entry" form, so the message names
        // the first view that failed. For example, it names the card error text if that lookup was
        // the first to return null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume so the toolbar content stays hidden after returning from
        // another screen.
        ToolbarController.setContentVisible(requireActivity(), false)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on each return to the foreground, so one visit can log several screen
        // views.
        AnalyticsLogger.logScreenView(this, "Signup")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On the ISAAC flavor (registered with card and PIN alone) the name field is hidden, and the
        // card field gets a 42dp top margin in its place.
        when (AppGlobals.flavor) {
            AppFlavor.ISAAC -> {
                binding.nameLabel.hide()
                binding.nameLayout.hide()
                binding.cardNumberLayout.setTopMarginDp(42f)
            }
            else -> {}
        }
        // The collection runs in the view's lifecycle scope and is cancelled with the view. Each
        // TabletVendorAuthenticationRequest in the event flow is handed to
        // AuthenticationCollector, and other event types are dropped.
        viewLifecycleOwner.lifecycleScope.launch {
            EventChannels.latestEvent.filterIsInstance<TabletVendorAuthenticationRequest>().collect(
                AuthenticationCollector(
                    this@SignupFragment
                )
            )
        }
        // Observing with viewLifecycleOwner removes each observer when the view is destroyed, so
        // no callback reaches a stale binding; LiveData also delivers its current value on
        // registration.
        getViewModel().verifyStateView.observe(
            viewLifecycleOwner,
            SignupProgressObserver(this)
        )
        getViewModel().resendStateView.observe(
            viewLifecycleOwner,
            SignupDialogObserver(this)
        )
        view.resources.getDrawable(R.drawable.loader, null)
        getViewModel().signupResultView.observe(
            viewLifecycleOwner,
            SignupFormStateObserver(
                this
            )
        )
        // Caps the card field at 15 characters; extra typed or pasted characters are dropped by
        // the filter before the watcher below sees the text.
        val filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
        binding.cardNumberInput.setFilters(filterArray)
        getViewModel().sendStateView.observe(
            viewLifecycleOwner,
            SignupNavigationObserver(
                this
            )
        )
        // Each edit sends the whole current text to the view model, and the validation result
        // comes back through nameErrorView, which is observed below.
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Editable is nullable in the TextWatcher signature; null is skipped, so
                // validation only receives real text.
                if (s != null) {
                    getViewModel().validateName(s.toString())
                }
            }
        })
        // Validates the card text on every change, after the 15-character filter has already
        // trimmed it.
        binding.cardNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    getViewModel().validateCard(s.toString())
                }
            }
        })
        // Same flow for the PIN field; its errors return through pinErrorView.
        binding.pinNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    getViewModel().validatePin(s.toString())
                }
            }
        })
        // Error states for each field arrive through these three LiveData and their observers,
        // each of which is given this fragment.
        getViewModel().nameErrorView.observe(
            viewLifecycleOwner,
            SignupNameErrorObserver(
                this
            )
        )
        getViewModel().cardErrorView.observe(
            viewLifecycleOwner,
            SignupCardErrorObserver(
                this
            )
        )
        getViewModel().pinErrorView.observe(
            viewLifecycleOwner,
            SignupPinErrorObserver(
                this
            )
        )
        // One listener instance is shared by the card and PIN fields; the name field gets none, so
        // its keyboard action keeps the default behaviour.
        val editorActionListener = SignupEditorActionListener(this)
        binding.cardNumberInput.setOnEditorActionListener(editorActionListener)
        binding.pinNumberInput.setOnEditorActionListener(editorActionListener)
        // Attaches SignupSubmitHandler to the button inherited from SignupBaseFragment.
        setButtonHandler(button, SignupSubmitHandler(this))
    }

    /**
     * Reverses showCardNumberError: the label goes back to dark gray, and the layout and input are
     * restyled by the shared styleTextLayout and styleField helpers.
     */
    fun resetCardNumberError() {
        val textColor = resources.getColor(R.color.dark_gray, null)
        binding.cardNumberLabel.setTextColor(textColor)
        styleTextLayout(binding.cardNumberLayout)
        styleField(binding.cardNumberInput)
    }

    /**
     * Same reset for the name field; it still works on the views when that field is hidden.
     */
    fun resetNameError() {
        val textColor = resources.getColor(R.color.dark_gray, null)
        binding.nameLabel.setTextColor(textColor)
        styleTextLayout(binding.nameLayout)
        styleField(binding.nameInput)
    }

    /**
     * Same reset for the PIN field.
     */
    fun resetPinError() {
        val textColor = resources.getColor(R.color.dark_gray, null)
        binding.pinNumberLabel.setTextColor(textColor)
        styleTextLayout(binding.pinNumberLayout)
        styleField(binding.pinNumberInput)
    }

    /**
     * error is a string resource ID shown as helper text, and an invalid ID makes getString throw
     * Resources.NotFoundException. The label turns red and the box stroke width is set to 0 before
     * the field style is applied.
     */
    fun showCardNumberError(error: Int) {
        val textColor = resources.getColor(R.color.pc_red, null)
        binding.cardNumberLabel.setTextColor(textColor)
        binding.cardNumberLayout.helperText = getString(error)
        binding.cardNumberLayout.boxStrokeWidth = 0
        applyFieldStyle(binding.cardNumberInput)
    }

    /**
     * Same error display for the name field, reversed by resetNameError.
     */
    fun showNameError(error: Int) {
        val textColor = resources.getColor(R.color.pc_red, null)
        binding.nameLabel.setTextColor(textColor)
        binding.nameLayout.helperText = getString(error)
        binding.nameLayout.boxStrokeWidth = 0
        applyFieldStyle(binding.nameInput)
    }

    /**
     * Same error display for the PIN field, reversed by resetPinError.
     */
    fun showPinError(error: Int) {
        val textColor = resources.getColor(R.color.pc_red, null)
        binding.pinNumberLabel.setTextColor(textColor)
        binding.pinNumberLayout.helperText = getString(error)
        binding.pinNumberLayout.boxStrokeWidth = 0
        applyFieldStyle(binding.pinNumberInput)
    }
}
