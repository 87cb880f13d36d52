/*
 * Holds the sign-up form data, validates its fields and runs the SMS steps. Each validate call
 * sets its flag only when the check yields 0, and posts that 0 or a string resource id to its
 * event. Repository calls run in viewModelScope, and success handlers copy their results back into
 * the fields here. The steps depend on one another: sendSms needs cardPinToken and phoneInput, and
 * verifySms needs phoneNumber. Each step quietly does nothing while its input is null.
 */
package signup

import androidx.lifecycle.viewModelScope
import java.util.regex.Pattern
import com.brisato.commercial_drivers.android.R
import app.repository.UserRepository
import app.repository.VendorAuthRepository
import app.auth.TokenStore
import app.errors.ResultViewModel
import app.errors.StatusView
import app.util.SingleLiveEvent

class SignupViewModel
    (
    val signupRepository: UserRepository,
    val tabletVendorAuthRepository: VendorAuthRepository,
    val tokenStore: TokenStore?
) : ResultViewModel(), StatusView {

    // StoreCardPinTokenAction fills driverName, cardNumber and cardPinToken, and
    // VerifySmsResponseHandler fills both verification fields.
    var driverName: String? = null
    var cardNumber: String? = null
    var cardPinToken: String? = null
    var verificationCode: String? = null
    var verificationCodeToken: String? = null
    // SaveSignupPhoneHandler sets this after a successful send. By contrast, phoneInput takes any
    // text given to validatePhone, valid or not.
    var phoneNumber: String? = null

    var nameValid = false
    var cardValid = false
    var pinValid = false
    var phoneValid = false

    var phoneInput: String? = null

    // Each backing event is also exposed under a second property that refers to the same object.
    private val _signupFormState = SingleLiveEvent<SignupFormState>()
    val signupResultView: SingleLiveEvent<SignupFormState> = _signupFormState

    private val _nameError = SingleLiveEvent<Int>()
    val nameErrorView: SingleLiveEvent<Int> = _nameError

    private val _cardError = SingleLiveEvent<Int>()
    val cardErrorView: SingleLiveEvent<Int> = _cardError

    private val _pinError = SingleLiveEvent<Int>()
    val pinErrorView: SingleLiveEvent<Int> = _pinError

    private val _phoneError = SingleLiveEvent<Int>()
    val phoneErrorView: SingleLiveEvent<Int> = _phoneError

    private val _sendFormState = SingleLiveEvent<Int>()
    val sendStateView: SingleLiveEvent<Int> = _sendFormState

    private val _verifyFormState = SingleLiveEvent<Int>()
    val verifyStateView: SingleLiveEvent<Int> = _verifyFormState

    private val _resendFormState = SingleLiveEvent<Int>()
    val resendStateView: SingleLiveEvent<Int> = _resendFormState

    private val _cardErrors = SingleLiveEvent<Int>()
    val cardErrorsView: SingleLiveEvent<Int> = _cardErrors

    private val _pinErrors = SingleLiveEvent<Int>()
    val pinErrorsView: SingleLiveEvent<Int> = _pinErrors

    private val _signupEvent = SingleLiveEvent<Int>()

    // Empty input gives the missing message, and any length of 14 or more passes. For example, 13
    // characters give invalid format and 16 pass; the characters themselves are not checked.
    fun validateCard(card: String) {
        val validationResult = if(card.isEmpty()) {
            R.string.validation_message_card_missing
        } else if (card.length > 15) {
            0
        } else {
            when(card.length in 14..15) {
                true  -> 0
                false -> R.string.validation_message_card_invalid_format
            }
        }
        cardValid = validationResult == 0
        _cardError.setValue(validationResult)
    }

    // The checks run in order: empty, then only ASCII letters and spaces, then at least 2
    // characters. For example, "O'Neil" fails on its characters and "J" fails on length.
    fun validateName(name: String) {
        val validationResult = if(name.isEmpty()) {
            R.string.validation_message_name_missing
        } else if (!Pattern.compile("^[a-zA-Z ]+$").matcher(name).matches()) {
            R.string.validation_message_name_invalid_chars
        } else {
            when(name.length >= 2) {
                true  -> 0
                false -> R.string.validation_message_name_invalid_format
            }
        }
        nameValid = validationResult == 0
        _nameError.setValue(validationResult)
    }

    fun validatePhone(phone: String) {
        // This is stored before validation, so sendSms uses the latest text even when it failed
        // the check.
        phoneInput = phone
        val validationResult = if(phone.isEmpty()) {
            R.string.validation_message_phone_missing
        } else {
            // Any 10 or more characters pass, so "555123456" gives invalid format.
            when(phone.length >= 10) {
                true -> 0
                false -> R.string.validation_message_phone_invalid_format
            }
        }
        phoneValid = validationResult == 0
        _phoneError.setValue(validationResult)
    }

    fun validatePin(pin: String) {
        val validationResult = if(pin.isEmpty()) {
            R.string.validation_message_pin_missing
        } else {
            // "123" gives invalid format, while "1234" gives 0.
            when(pin.length >= 4) {
                true  -> 0
                false -> R.string.validation_message_pin_invalid_format
            }
        }
        pinValid = validationResult == 0
        _pinError.setValue(validationResult)
    }

    fun verifySms(code: String) {
        // A mutable property cannot be smart-cast, so a non-null local copy is taken for the
        // lambda.
        val phone = phoneNumber
        if (phone != null) {
            // The outcome goes to _verifyFormState; on success, VerifySmsResponseHandler stores
            // the code and its token.
            launchWithCommonErrorHandlerSelector(
                viewModelScope,
                { signupRepository.verifySmsCode(phone, code) },
                _verifyFormState,
                null,
                null,
                VerifySmsResponseHandler(this, code)
            )
        }
    }

    fun sendSmsState(): SingleLiveEvent<Int> = sendStateView

    fun sendSms(flag: Boolean) {
        val token = cardPinToken
        if (token != null) {
            val phone = phoneInput
            if (phone != null) {
                // The phone captured here, not any later edit, is what SaveSignupPhoneHandler
                // saves on success; the outcome goes to _sendFormState.
                launchWithCommonErrorHandlerSelector(
                    viewModelScope,
                    { signupRepository.requestSmsCode(phone, token, null) },
                    _sendFormState,
                    null,
                    null,
                    SaveSignupPhoneHandler(this, phone)
                )
            }
        }
    }

    fun verifySmsState(): SingleLiveEvent<Int> = verifyStateView

    // The SMS screen (BaseOtpFragment) drives the view model through StatusView: a 6-digit code is
    // verified, a resend sends the code again and its result shows as a toast. The verify result
    // reaches SignupSMSFragment through phoneErrors; nothing sets the loading state.
    override fun showMessage(message: String) = verifySms(message)
    override val errors: SingleLiveEvent<Int> get() = sendSmsState()
    override fun setLoading(isLoading: Boolean) = sendSms(isLoading)
    override val isLoading: SingleLiveEvent<Int> get() = resendStateView

    // The names the sign-up screens read these by.
    val signupResult get() = _signupFormState
    val sendState get() = _sendFormState
    val verifyState get() = _verifyFormState
    val phoneErrors get() = verifyStateView
    fun submitPhone(flag: Boolean) = sendSms(flag)
}
