/*
 * Holds the login screen's state: card number and password with validity flags and error events,
 * the saved card list, and a card-number flow shared through LocalStorageHelper.listeners. Network
 * calls go through launchWithResults on viewModelScope, which sends error codes to a
 * SingleLiveEvent and passes results to handler objects. The action classes in this package read
 * and write its public fields, such as _savedCardNumbers, _removedCardNumber and loading,
 * directly.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import apierrors.ErrorCode
import app.auth.TokenStore
import app.errors.ResultViewModel
import app.errors.StatusView
import app.repository.LoginRepository
import app.repository.VendorAuthRepository
import app.storage.StorageKeys
import app.util.SingleLiveEvent
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.base.helper.LocalStorageHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginViewModel(
    val loginRepository: LoginRepository,
    val tabletVendorAuthRepository: VendorAuthRepository,
    tokenStore: TokenStore
) : ResultViewModel(), StatusView {

    private val _message = SingleLiveEvent<Int>()
    val message: SingleLiveEvent<Int> = _message

    private val _status = SingleLiveEvent<Int>()
    val status: SingleLiveEvent<Int> = _status

    /**
     * The JVM setter is renamed because the generated setter would clash with the
     * setCardNumber(card) function below; password is renamed for the same reason.
     */
    @set:JvmName("setCardNumberValue") var cardNumber: String? = null

    private val _cardNumberError = SingleLiveEvent<Int>()
    val cardNumberError: SingleLiveEvent<Int> = _cardNumberError

    var cardNumberValid = false

    private val _passwordError = SingleLiveEvent<Int>()
    val passwordError: SingleLiveEvent<Int> = _passwordError

    @set:JvmName("setPasswordValue") var password: String? = null
    var passwordValid = false

    val cardNumberFlow: StateFlow<String>

    /**
     * Left public and mutable so DeleteCardAction and LoadRegisteredCardsAction can replace the
     * list; observers use savedCardNumbers.
     */
    val _savedCardNumbers = MutableStateFlow<List<String>>(emptyList())
    val savedCardNumbers: StateFlow<List<String>> = _savedCardNumbers.asStateFlow()

    private val _verifyCardErrors = SingleLiveEvent<Int>()
    val verifyCardErrors: SingleLiveEvent<Int> = _verifyCardErrors

    val _removedCardNumber = MutableStateFlow("")
    val removedCardNumber: StateFlow<String> = _removedCardNumber.asStateFlow()

    var cardNumberOrigin: String = ""

    val loading = MutableLiveData(false)

    private val _errors = SingleLiveEvent<Int>()
    override val errors: SingleLiveEvent<Int> = _errors

    private val _isLoading = SingleLiveEvent<Int>()
    override val isLoading: SingleLiveEvent<Int> = _isLoading

    /**
     * Prefers the stored card number from cardNumberFlow and falls back to the last typed
     * cardNumber only when the stored value is empty.
     */
    fun getDisplayCardNumber(): String? =
        if (cardNumberFlow.value.isEmpty()) cardNumber else cardNumberFlow.value

    /**
     * Creates the flow for the card-number key only if none is registered, seeded from prefs, so
     * every instance reads the same shared flow and later writes to it reach all of them.
     */
    init {
        val key = StorageKeys.cardNumber.key
        if (!LocalStorageHelper.listeners.containsKey(key)) {
            val initialValue = LocalStorageHelper.prefs?.getString(key, "") as String
            LocalStorageHelper.listeners[key] = MutableStateFlow(initialValue)
        }
        cardNumberFlow = LocalStorageHelper.listeners[key]?.asStateFlow() as StateFlow<String>
    }

    fun setCardNumber(card: String) {
        cardNumber = card
        // An empty entry gives card_number_required, lengths 1 to 13 give invalid_card_number, and
        // 14 or more give 0, meaning no error; for example a 10-digit entry is invalid while a
        // 14-digit one is valid.
        val error = when {
            card.isEmpty() -> R.string.card_number_required
            card.length > 15 -> 0
            card.length in 14..15 -> 0
            else -> R.string.invalid_card_number
        }
        cardNumberValid = error == 0
        _cardNumberError.setValue(error)
    }

    fun setPassword(password: String) {
        this.password = password
        val error = if (password.isNotEmpty()) 0 else R.string.password_required
        passwordValid = error == 0
        _passwordError.setValue(error)
    }

    fun verifyCard(cardNo: String, loading: Boolean) {
        // This method only raises the loading flag and never clears it.
        if (loading) {
            this.loading.value = true
        }
        launchWithResults(
            viewModelScope,
            block = { tabletVendorAuthRepository.verifyCard(cardNo) },
            resultLiveData = _verifyCardErrors,
            onResult = VerifyCardResultHandler()
        )
    }

    fun verifyCode(code: String?, cardNumber: String) {
        launchWithResults(
            viewModelScope,
            block = { loginRepository.verifyMultifactor(cardNumber, code.toString()) },
            resultLiveData = _isLoading,
            onResult = VerifyCodeResultHandler(this, cardNumber)
        )
    }

    /**
     * Treats the received string as the multifactor code and verifies it against the current card
     * number.
     */
    override fun showMessage(code: String) {
        verifyCode(code, cardNumber.toString())
    }

    /**
     * When [on] is true, logs in via [LoginRepository.login] with the current card number
     * and password.
     */
    override fun setLoading(on: Boolean) {
        // Nothing is launched when on is false; a FuelFieldTypeCard error is mapped to the
        // error_invalid_login message.
        if (!on) return
        launchWithResults(
            viewModelScope,
            block = { loginRepository.login(cardNumber.toString(), password.toString()) },
            resultLiveData = _errors,
            inlineOnlyList = listOf(ErrorCode.FuelFieldTypeCard),
            inlineMap = mapOf(ErrorCode.FuelFieldTypeCard to R.string.error_invalid_login),
            onResult = LoginResultHandler(this, password.toString())
        )
    }

}
