package app.main

import app.repository.AuthContract
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import apierrors.ErrorCode
import app.auth.TokenStore
import app.data.AuthRepository
import app.di.AppModule
import app.result.Result
import app.startup.SecurityInfoReader
import app.ui.ScreenState
import app.util.DefaultDispatchers
import com.brisato.commercial_drivers.android.service.AppConfigResponse
import com.brisato.commercial_drivers.android.service.AuthCheckResponse
import com.brisato.commercial_drivers.android.service.AuthTokenStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.theme.ThemeMode

/**
 * The activity-wide view model; the screens read the theme they are shown in from it, and
 * AppActivity the app config (load) and the session check (refresh).
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    private val authRepository: AuthContract = AuthRepository(
        application, AppModule.provideApiService(application), DefaultDispatchers(), TokenStore(application)
    )
    private val authTokenStatusState = MutableStateFlow<AuthTokenStatus?>(null)
    private val errorCodesFlow = MutableSharedFlow<ErrorCode>(extraBufferCapacity = 1)
    private val forceUpdateState = MutableStateFlow(false)

    /** The server's answer to the last session check. */
    val authTokenStatus: StateFlow<AuthTokenStatus?> = authTokenStatusState.asStateFlow()

    /** Errors of the config and session calls; SessionExpired when the session has run out. */
    val errorCodes: SharedFlow<ErrorCode> = errorCodesFlow

    /** True once the config carries an update section (UpdateChecker decides which dialog). */
    val forceUpdateRequired: StateFlow<Boolean> = forceUpdateState.asStateFlow()

    /** Fetches the app config (test mode, route planning, update) and keeps it in SecurityInfoReader. */
    suspend fun load() {
        when (val result = authRepository.fetchAppConfig()) {
            is Result.Success<*> -> (result.value as AppConfigResponse).let {
                SecurityInfoReader.appConfig = it
                forceUpdateState.value = it.forceUpdate != null
            }
            is Result.Failure -> errorCodesFlow.emit(result.errorCode)
        }
    }

    /** Checks the stored session with the server: INVALIDATED means signed in elsewhere, EXPIRED runs out. */
    suspend fun refresh() {
        when (val result = authRepository.checkAuth()) {
            is Result.Success<*> -> {
                val status = (result.value as AuthCheckResponse).authTokenStatus
                authTokenStatusState.value = status
                if (status == AuthTokenStatus.EXPIRED) errorCodesFlow.emit(ErrorCode.SessionExpired)
            }
            is Result.Failure -> errorCodesFlow.emit(result.errorCode)
        }
    }

    private val themeState = MutableStateFlow(ThemeMode.LIGHT)

    /** The theme the screens are shown in. */
    val theme: StateFlow<ThemeMode> = themeState.asStateFlow()

    /** The same theme, read by the hand-driven Fragment.Screen. */
    val state: StateFlow<ScreenState> get() = theme
}
