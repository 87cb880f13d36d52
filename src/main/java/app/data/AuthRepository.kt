/*
 * Wraps the remote authorization API: loading app configuration, logging out and checking whether
 * the stored card and device are still authorized. Each call builds its request from values saved
 * in shared preferences, the token store or the global session, then hands the network call to the
 * inherited callApi. A mapping lambda copies the response fields into a new response object
 * wrapped in Result.Success. LocalStorage.prefs must be set up before logout or checkAuth runs,
 * because both read from it.
 */
package app.data

import app.repository.AuthContract
import android.content.Context
import app.settings.LogCategory
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.errors.ApiRepository
import app.auth.TokenStore
import app.startup.AppGlobals
import app.startup.LocalStorage
import app.storage.StorageKeys
import apierrors.ErrorCode
import app.error.ErrorInfo
import app.result.Result
import app.api.ApiService
import com.brisato.commercial_drivers.android.service.AppConfigResponse
import com.brisato.commercial_drivers.android.service.AuthCheckRequest
import com.brisato.commercial_drivers.android.service.AuthCheckResponse
import com.brisato.commercial_drivers.android.service.LogoutRequest
import com.brisato.commercial_drivers.android.service.LogoutResponse

class AuthRepository(
    context: Context,
    private val apiService: ApiService,
    private val dispatcher: DispatcherProvider,
    private val tokenStore: TokenStore
) :
    ApiRepository(context), AuthContract {

    // Reads a stored value of type T; only String, Int, Boolean, Float and Long are supported.
    private inline fun <reified T> readStoredValue(keyName: String): T =
        when (T::class) {
            // A missing key gives the default, such as "" or 0, so callers see an empty string
            // rather than null. If LocalStorage.prefs is itself null, the safe call yields null,
            // and casting that to a non-null T throws.
            String::class -> LocalStorage.prefs?.getString(keyName, "") as T
            Int::class -> LocalStorage.prefs?.getInt(keyName, 0) as T
            Boolean::class -> LocalStorage.prefs?.getBoolean(keyName, false) as T
            Float::class -> LocalStorage.prefs?.getFloat(keyName, 0.0f) as T
            Long::class -> LocalStorage.prefs?.getLong(keyName, 0L) as T
            else -> throw IllegalArgumentException("LocalStorage data type")
        }

    /**
     * Needs no stored values or token. Five config flags are copied one by one from the API
     * response into AppConfigResponse.
     */
    override suspend fun fetchAppConfig(): Result<*> =
        callApi(
            apiCall = { apiService.fetchAppConfig() },
            true,
            mapToDomain = { response ->
                Result.Success(
                    AppConfigResponse(
                        isTestMode = response.isTestMode,
                        isRoutePlanningEnabled = response.isRoutePlanningEnabled,
                        languageSettingsEnabled = response.languageSettingsEnabled,
                        routePlan = response.routePlan,
                        forceUpdate = response.forceUpdate
                    )
                )
            }
        )

    override suspend fun logout(): Result<*> {

        // The token is read once, when logout is called, and the same header string is reused
        // inside the callApi lambda.
        val token = "Bearer ${tokenStore.getToken()}"
        // Card number and device ID come from preferences before the request is sent. A key that
        // was never saved goes out as an empty string.
        val request = LogoutRequest(
            cardNumber = readStoredValue<String>(
                StorageKeys.cardNumber.name
            ),
            deviceId = readStoredValue<String>(StorageKeys.deviceId.name)

        )

        return callApi(
            apiCall = {
                apiService.logout(
                    token = token,
                    request = request
                )
            },
            true,
            mapToDomain = { response ->
                Result.Success(
                    LogoutResponse(
                        cardNumber = response.cardNumber,
                        deviceId = response.deviceId
                    )
                )
            }
        )


    }

    override suspend fun checkAuth(): Result<*> {
        val cardNumber = readStoredValue<String>(StorageKeys.cardNumber.name)

        // An empty card number, whether never stored or stored as "", ends the check here with no
        // network call.
        if (cardNumber.isEmpty()) {
            // This failure uses ErrorCode.AppConfig with inner error code 6, so callers can tell
            // it apart from failures reported by callApi.
            return Result.Failure(
                errorCode = ErrorCode.AppConfig,
                errorInfo = ErrorInfo(
                    errorCode = 6,
                    errorMessage = "Card number is missing"
                )
            )
        }

        // Unlike the card number, an empty device ID is not checked and is sent as is.
        val deviceId = readStoredValue<String>(StorageKeys.deviceId.name)

        // The driver number comes from the in-memory session rather than preferences, so it
        // reflects whatever the session holds at call time.
        val driverNo = AppGlobals.session.driverNo

        val request = AuthCheckRequest(
            cardNumber = cardNumber,
            deviceId = deviceId,
            driverNo = driverNo
        )

        return callApi(
            apiCall = {
                apiService.checkAuth(
                    request = request
                )
            },
            true,
            mapToDomain = { response ->
                Result.Success(
                    AuthCheckResponse(
                        cardNumber = response.cardNumber,
                        deviceId = response.deviceId,
                        authTokenStatus = response.authTokenStatus
                    )
                )
            }
        )
    }


    override fun getStateFlow(): Flow<Result<Unit>> = flow {
        val logCategory = LogCategory.System
    }


}
