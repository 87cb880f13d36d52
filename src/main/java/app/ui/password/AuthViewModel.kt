package app.ui.password

import app.repository.UserRepository as AuthRepository
import app.repository.LoginRepository
import app.errors.ResultViewModel
import app.ui.buttons.ResultState
import app.util.PasswordValidator
import com.brisato.commercial_drivers.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.result.Result as Result2
import com.brisato.commercial_drivers.android.service.SignupRequest

class AuthViewModel(
    val loginRepository: LoginRepository,
    val signupRepository: AuthRepository
) : ResultViewModel() {
    val messageState =
        MutableStateFlow(Pair(R.string.default_message_title, R.string.password))

    val alertState =
        MutableStateFlow(Pair(R.string.default_message_title, R.string.more))

    val selectedIndex = MutableStateFlow(-1)
    val isLoading = MutableStateFlow(false)
    /**
     * Read-only views for observers; only the mutable flows are written.
     */
    val loadingState = isLoading.asStateFlow()
    val isEnabled = MutableStateFlow(false)
    val isEnabledState = isEnabled.asStateFlow()
    val username = MutableStateFlow("")
    val password = MutableStateFlow("")
    val usernameError = MutableStateFlow<ResultState>(ResultState.Empty)
    val passwordError = MutableStateFlow<ResultState>(ResultState.Empty)

    fun validateInputs(
        userName: String,
        password: String
    ): Boolean {
        // Returns true only when userName passes PasswordValidator and password equals it.
        val isPasswordValid = PasswordValidator.isValidPassword(userName)
        val isPasswordMatch = password == userName
        // Empty fields set their error state as a side effect; nothing here resets errors to
        // Empty.
        if (userName.isEmpty()) usernameError.value =
            ResultState.Error(R.string.email_hint)
        if (password.isEmpty()) passwordError.value =
            ResultState.Error(R.string.old_password_hint)
        return isPasswordValid && isPasswordMatch
    }

    /**
     * Title stays R.string.password; only the message text changes.
     */
    fun showMessage(message: Int) {
        messageState.value = Pair(message, R.string.password)
    }

    // The names the new-password screens read these by.
    val alertInfo get() = alertState
    val loading get() = isLoading
    val requestStatus get() = selectedIndex
    fun validatePasswords(newPassword: String, confirmation: String) = validateInputs(newPassword, confirmation)

    /** The sign-up request of SignupPasswordFragment. */
    suspend fun executeSignup(request: SignupRequest) = SignupLambda(this, request).invoke()

    /** Ends the loading state after a failed request. */
    fun resetFreezeFlag(failure: Result2.Failure) = ClearLoadingLambda(this).invoke(failure)
}
