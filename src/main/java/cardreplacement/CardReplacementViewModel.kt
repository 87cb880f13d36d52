package cardreplacement

import androidx.lifecycle.viewModelScope
import app.errors.ResultViewModel
import app.repository.UserRepository
import app.ui.buttons.ResultState
import com.brisato.commercial_drivers.android.ui.profile.replacement.CardNumberValidator
import com.brisato.commercial_drivers.android.ui.profile.replacement.CodeValidator
import components.FieldError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The card replacement form (CardReplacementFragment): the new card's number and its code (the
 * new card's PIN). The fragment's Hilt factory builds it with the user repository (ViewModelMapModule).
 */
class CardReplacementViewModel(private val repository: UserRepository) : ResultViewModel() {
    val cardNumber = MutableStateFlow("")
    val code = MutableStateFlow("")
    val cardNumberValidate = MutableStateFlow<ResultState>(ResultState.Empty)
    val codeValidate = MutableStateFlow<ResultState>(ResultState.Empty)
    val cardNumberError = MutableStateFlow<FieldError?>(null)
    val pinError = MutableStateFlow<FieldError?>(null)
    val loadingState = MutableStateFlow(false)

    /** The replacement's result: -1 until one arrives, then 0, -1 or a message id. */
    val resultCode = MutableStateFlow(-1)

    /** Whether the submit button is enabled: not while a request runs. */
    val formState = loadingState.map { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    // The names the submit step reads these by.
    val cardNumberFlow get() = cardNumber
    val pinFlow get() = code
    val errorState get() = resultCode

    // Typing replaces the error the last submit showed with the field's own check.
    fun setCardNumber(value: String) {
        cardNumberError.value = null
        CardNumberValidator(this).invoke(value)
    }

    fun setPin(value: String) {
        pinError.value = null
        CodeValidator(this).invoke(value)
    }

    /** SignupRepositoryImpl.replaceCard sends its first argument as the PIN. */
    suspend fun requestCardReplacement() = repository.replaceCard(code.value, cardNumber.value)

    fun onCardReplaced() {
        loadingState.value = false
    }

    fun onCardReplacementFailed() {
        loadingState.value = false
    }
}
