/*
 * A forgot-password screen that collects a card number and PIN, checks them on every edit and
 * again on submit, and asks the user repository to check the PIN. onViewCreated binds the fields
 * and connects the view model's form state and errors to observers. It also attaches the
 * editor-action and button handlers and seeds the form with a prefilled card and a redacted
 * number. When the view model holds a full card number, that number is used instead of the typed
 * one, both for validation and for the request. The toolbar shows while the fragment is resumed
 * and hides once it pauses.
 */
package com.brisato.commercial_drivers.android.ui.forgot_password

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import apierrors.ErrorCode
import signup.launchWithCommonErrorHandlerSelector
import app.errors.SimpleTextWatcher
import app.errors.FormFragment.Companion.styleTextLayout
import app.forgotpassword.ForgotPasswordClickHandler
import app.forgotpassword.ForgotPasswordEditorActionListener
import app.forgotpassword.ForgotPasswordErrorObserver
import app.forgotpassword.ForgotPasswordFormState
import app.forgotpassword.FormStateObserver
import app.forgotpassword.PinValidationHandler
import app.forgotpassword.prefix
import app.forgotpassword.ForgotPasswordBaseFragment
import app.nav.hideToolbar
import app.nav.showToolbar
import app.util.AnalyticsLogger
import com.google.android.material.textfield.TextInputLayout
import com.brisato.commercial_drivers.android.R

class ForgotPasswordFragment: ForgotPasswordBaseFragment() {

    lateinit var _cardNumberLabel: TextView
    lateinit var _pinNumberLabel: TextView
    lateinit var _cardNumberLayout: TextInputLayout
    lateinit var _pinNumberLayout: TextInputLayout
    lateinit var _cardNoEditText: EditText
    lateinit var _pinEditText: EditText


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    override fun onPause() {
        super.onPause()
        requireActivity().hideToolbar()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().showToolbar()
    }

    override fun onStart() {
        super.onStart()
        AnalyticsLogger.logScreenView(this, SCREEN_NAME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _cardNumberLabel = view.findViewById(R.id.card_number_label)
        _pinNumberLabel = view.findViewById(R.id.pin_label)
        _cardNumberLayout = view.findViewById(R.id.card_no_layout)
        _pinNumberLayout = view.findViewById(R.id.pin_layout)
        _cardNoEditText = view.findViewById(R.id.card_no_et)
        _pinEditText = view.findViewById(R.id.pin_et)
        // FormStateObserver is passed as a function and adapted to a LiveData Observer by
        // FunctionObserver.
        viewModel.formState.observe(viewLifecycleOwner, FunctionObserver(FormStateObserver(this)))
        viewModel.errors.observe(viewLifecycleOwner, ForgotPasswordErrorObserver(this))
        val editListener = ForgotPasswordEditorActionListener(this)
        _cardNoEditText.setOnEditorActionListener(editListener)
        _pinEditText.setOnEditorActionListener(editListener)
        setButtonHandler(button, ForgotPasswordClickHandler(this))
        val prefilledCard = viewModel.userRepository.prefix()
        // Keeps characters 0-3 and 10-13, so "1234567890123456" becomes "1234 *** *** 1234". A
        // non-empty number must have at least 14 characters, or slice goes out of range.
        val redactedText = viewModel.fullCardNumber?.takeIf { it.isNotEmpty() }?.run {
            slice(0..3).toString() + " *** *** " + slice(10..13)
        }

        viewModel.mutableFormState.value = ForgotPasswordFormState(cardNo = prefilledCard, redactedCardNumber = redactedText)

        val cardChecker = object: SimpleTextWatcher() {
            // The typed card is stored before validating, but validation still prefers
            // fullCardNumber when it is set.
            override fun afterTextChanged(s: Editable) {
                viewModel.cardNo = s.toString()
                validateCardNumber()
            }
        }
        val pinChecker = object: SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                validatePin()
            }
        }
        _cardNoEditText.addTextChangedListener(cardChecker)
        _pinEditText.addTextChangedListener(pinChecker)
    }

    /**
     * An error of 0 means no error, so the method returns true exactly when the when-block picks
     * 0. Both branches restyle the field, so it always reflects the latest check.
     */
    fun validateCardNumber(): Boolean {
        val rawNumber = viewModel.fullCardNumber ?: viewModel.cardNo ?: ""
        // numbers longer than 15 characters pass; shorter ones must have 14 or 15
        val error = when {
            rawNumber.isEmpty() -> R.string.forgot_password_error_invalid_card_number
            rawNumber.length > 15 -> 0
            rawNumber.length !in 14..15 -> R.string.forgot_password_error_card_number_length
            else -> 0
        }
        val validated = error == 0
        if (!validated) {
            showCardNumberError(error)
        } else {
            clearCardNumberError()
        }
        return validated
    }

    /**
     * Only the length is checked, with no upper limit and no digit test. "abcd" passes, while
     * "123" shows the four-digit message.
     */
    fun validatePin(): Boolean {
        val pin = _pinEditText.text.toString()
        val error = when {
            pin.isEmpty() -> R.string.forgot_password_error_invalid_pin
            pin.length < 4 -> R.string.forgot_password_error_pin_4_digit_number
            else -> 0
            }
        val validated = error == 0
        if (!validated) {
            showPinError(error)
        } else {
            clearPinError()
        }
        return validated
    }

    fun clearCardNumberError() {
        _cardNumberLabel.setTextColor(resources.getColor( R.color.noError, null))
        styleTextLayout(_cardNumberLayout)
        styleField(_cardNoEditText)
    }

    fun clearPinError() {
        _pinNumberLabel.setTextColor(resources.getColor( R.color.noError, null))
        _pinNumberLayout.helperText = null
        styleTextLayout(_pinNumberLayout)
        styleField(_pinEditText)
    }

    /**
     * Callers pass only a non-zero string resource, because 0 means no error. The label turns red,
     * the helper shows the message and the box stroke drops to 0.
     */
    fun showCardNumberError(errorResId: Int) {
        _cardNumberLabel.setTextColor(resources.getColor( R.color.redMain, null))
        _cardNumberLayout.helperText = getString(errorResId)
        _cardNumberLayout.setBoxStrokeWidth(0)
        applyFieldStyle(_cardNoEditText)
    }

    fun showPinError(errorResId: Int) {
        _pinNumberLabel.setTextColor(resources.getColor( R.color.redMain, null))
        _pinNumberLayout.helperText =getString(errorResId)
        _pinNumberLayout.setBoxStrokeWidth(0)
        applyFieldStyle(_pinEditText)
    }

    /**
     * Both validators always run, so both fields show their errors at once. If either fails, only
     * the loading state is cleared. Otherwise the PIN check runs in the view model scope, its
     * result goes to pinCheckResult, and PinValidationHandler handles the outcome.
     */
    fun submit() {
        viewModel.cardNo = _cardNoEditText.text.toString()
        val cardValid = validateCardNumber()
        val pinValid = validatePin()
        when {
            !cardValid || !pinValid -> {
                setLoading(false)
            }
            else -> {
                val pin = _pinEditText.text.toString()
                val cardNumber = viewModel.fullCardNumber ?: viewModel.cardNo ?: ""
                // Wrapped as a suspend lambda so the launcher runs it inside the given scope.
                val request = suspend { viewModel.userRepository.checkPin(cardNumber, pin) }
                viewModel.launchWithCommonErrorHandlerSelector(
                    viewModel.viewModelScope,
                    coroutine = request,
                    state = viewModel.pinCheckResult,
                    inlineOnlyList = listOf(ErrorCode.FuelFieldTypePin, ErrorCode.FuelFieldTypeCard, ErrorCode.FuelFieldTypeOther),
                    inlineMap = listOf(
                        ErrorCode.FuelFieldTypePin to R.string.error_invalid_login,
                        ErrorCode.FuelFieldTypeCard to R.string.error_invalid_login,
                        ErrorCode.FuelFieldTypeOther to R.string.error_invalid_login
                    ).toMap(),
                    handler = PinValidationHandler(viewModel, cardNumber)
                )
            }
        }
    }

    companion object {
        /**
         * Name logged to analytics in onStart.
         */
        const val SCREEN_NAME = "ForgotPassword"
    }

}
