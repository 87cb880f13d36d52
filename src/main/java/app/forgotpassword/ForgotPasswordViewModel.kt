package app.forgotpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.errors.ResultViewModel
import app.errors.StatusView
import app.repository.LoginRepository
import app.repository.UserRepository
import app.util.SingleLiveEvent
import app.result.Result as ApiResult
import com.brisato.commercial_drivers.android.service.VerifySMSResponse
import com.brisato.commercial_drivers.android.R
import signup.launchWithCommonErrorHandlerSelector

/**
 * The forgot-password steps, shared by their screens in the login activity: card and PIN
 * (ForgotPasswordFragment), phone (ForgotPasswordPhoneFragment), SMS code (ForgotPasswordSMSFragment
 * through StatusView) and the new password (ForgotPasswordNewPasswordFragment, through AuthViewModel).
 */
class ForgotPasswordViewModel(
    val loginRepository: LoginRepository,
    val userRepository: UserRepository
) : ResultViewModel(), StatusView {

    /** The card this device last logged in with; when known, the card field shows it masked. */
    val fullCardNumber: String? = loginRepository.getSavedCardNumber().takeIf { it.isNotEmpty() }
    var cardNo: String? = null
    var cardPinToken: String? = null
    var enteredPhone: String? = null
    var hasPhone = false
    var phoneNumber: String? = null
    var verificationCodeToken: String? = null

    val mutableFormState = MutableLiveData<ForgotPasswordFormState?>()
    val formState = mutableFormState

    /** The card and PIN check's result (0, -1 or a message id). */
    val pinCheckResult = SingleLiveEvent<Int>()
    override val errors: SingleLiveEvent<Int> = pinCheckResult

    /** The phone field's error (0 when valid). */
    val phoneError = SingleLiveEvent<Int>()

    /** The result of sending the SMS code. */
    val sendCodeResult = SingleLiveEvent<Int>()

    /** The result of verifying the SMS code. */
    override val isLoading = SingleLiveEvent<Int>()

    fun onPhoneChanged(text: String) {
        val error = when {
            text.isEmpty() -> R.string.validation_message_phone_missing
            text.length < 10 -> R.string.validation_message_phone_invalid_format
            else -> 0
        }
        hasPhone = error == 0
        phoneError.setValue(error)
    }

    fun setPhone(text: String) {
        enteredPhone = text
        onPhoneChanged(text)
    }

    /** Sends the code to the phone on file for the checked card (a resend when [resend]). */
    fun sendOtp(resend: Boolean) {
        val phone = enteredPhone ?: return
        launchWithCommonErrorHandlerSelector(
            viewModelScope,
            { userRepository.sendSmsCode(fullCardNumber ?: cardNo, cardPinToken, phone) },
            sendCodeResult,
            null,
            null,
            SendSmsResponseHandler(this)
        )
    }

    /** The SMS screen's code. */
    override fun showMessage(message: String) {
        val phone = phoneNumber ?: enteredPhone ?: return
        launchWithCommonErrorHandlerSelector(
            viewModelScope,
            { userRepository.verifySmsCode(phone, message) },
            isLoading,
            null,
            null,
        ) { verificationCodeToken = ((it as ApiResult.Success<*>).value as VerifySMSResponse).verificationCodeToken }
    }

    /** The SMS screen's resend. */
    override fun setLoading(isLoading: Boolean) = sendOtp(true)
}
