package cardreplacement

import androidx.lifecycle.viewModelScope
import app.errors.ResultViewModel
import app.repository.UserRepository
import app.ui.buttons.ResultState
import com.brisato.commercial_drivers.android.service.errors.API_SILENT_ERROR
import components.FieldError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Card replacement (CardReplacementFragment): the new card number and its 4-digit code with their
 * checks (CardNumberValidator, CodeValidator), the submit state, and the replaceCard call
 * (CardReplacementSubmit) whose state goes to resultCode. cardNumberFlow/pinFlow and the error/loading flows are the names
 * CardReplacementSubmit reads the same fields by.
 */
class CardReplacementViewModel(private val userRepository: UserRepository) : ResultViewModel() {
    val cardNumber = MutableStateFlow("")
    val code = MutableStateFlow("")
    val cardNumberValidate = MutableStateFlow<ResultState>(ResultState.Empty)
    val codeValidate = MutableStateFlow<ResultState>(ResultState.Empty)
    val resultCode = MutableStateFlow(API_SILENT_ERROR)
    val loadingState = MutableStateFlow(false)

    /** Submit is enabled once both fields hold a valid value and no request is running. */
    val formState: StateFlow<Boolean> = combine(cardNumber, code, loadingState) { card, pin, loading ->
        card.length in 14..15 && pin.length == 4 && !loading
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val cardNumberFlow: StateFlow<String> get() = cardNumber
    val pinFlow: StateFlow<String> get() = code
    val cardNumberError = MutableStateFlow<FieldError?>(null)
    val pinError = MutableStateFlow<FieldError?>(null)
    val errorState get() = resultCode

    fun setCardNumber(value: String) { cardNumber.value = value; cardNumberError.value = null }
    fun setPin(value: String) { code.value = value; pinError.value = null }

    /** The new card with the code (the request's pin); on success the repository stores the new card number. */
    suspend fun requestCardReplacement() = userRepository.replaceCard(code.value, cardNumber.value)

    fun onCardReplaced() { loadingState.value = false }
    fun onCardReplacementFailed() { loadingState.value = false }
}
