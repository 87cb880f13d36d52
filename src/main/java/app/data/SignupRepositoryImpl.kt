/*
 * Wraps the backend's account endpoints (password reset, signup, SMS verification, card PIN
 * validation, password change and card replacement) behind UserRepository. Each method returns a
 * Result built by the inherited safeApiCall. Tokens returned by some calls are parameters of
 * others: validatePinCard yields the cardPinValidationToken that sendSmsCode and signup take, and
 * verifySms yields the verificationCodeToken that signup and forgotPassword take. Signup and card
 * replacement also write returned values into the shared LocalStorage preferences and their state
 * flows.
 */
package app.data

import android.content.Context
import app.api.ApiService
import app.repository.UserRepository
import app.auth.TokenStore
import app.errors.ApiRepository
import apierrors.ErrorCode
import app.startup.LocalStorage
import app.storage.StorageKeys
import app.util.DispatcherProvider
import app.nav.DebugLogger
import app.result.Result
import com.brisato.commercial_drivers.android.service.BackendResponseOnlyError
import com.brisato.commercial_drivers.android.service.CardReplacementRequest
import com.brisato.commercial_drivers.android.service.CardReplacementResponse
import com.brisato.commercial_drivers.android.service.ChangePasswordRequest
import com.brisato.commercial_drivers.android.service.ChangePasswordResponse
import com.brisato.commercial_drivers.android.service.ForgotPasswordRequest
import com.brisato.commercial_drivers.android.service.ForgotPasswordResponse
import com.brisato.commercial_drivers.android.service.PinCardValidationRequest
import com.brisato.commercial_drivers.android.service.PinCardValidationResponse
import com.brisato.commercial_drivers.android.service.SendSMSCodeRequest
import com.brisato.commercial_drivers.android.service.SendSMSCodeResponse
import com.brisato.commercial_drivers.android.service.SignupRequest
import com.brisato.commercial_drivers.android.service.SignupResponse
import com.brisato.commercial_drivers.android.service.VerifySMSResponse
import com.brisato.commercial_drivers.android.service.errors.ApiErrorMap

/**
 * Extends ApiRepository, which supplies the safeApiCall, gson and accountState used below; context
 * is only handed to that base class.
 */
class SignupRepositoryImpl constructor(
    context: Context,
    private val apiService: ApiService,
    private val dispatcher: DispatcherProvider,
    private val tokenManager: TokenStore
) : ApiRepository(context), UserRepository {


    /**
     * Returns a copy of the response fields, not the response itself. Nothing is stored locally,
     * so any auth token in the reply is left to the caller.
     */
    override suspend fun forgotPassword(
        password: String,
        cardNumber: String,
        verificationCodeToken: String
    ): Result<*> {

        return safeApiCall(
            apiCall = {
                apiService.forgotPassword(
                    ForgotPasswordRequest(
                        password,
                        cardNumber,
                        verificationCodeToken
                    )
                )
            }
        ) { response: ForgotPasswordResponse ->
            Result.Success(
                value = ForgotPasswordResponse(
                    response.mobilePhoneNumber,
                    response.cardNumber,
                    response.authToken,
                    response.displayName
                )
            )
        }

    }

    /**
     * Sends the signup data together with the stored device id and push token. On success it
     * persists the auth token, refresh token and card number, then returns a copy of the response.
     */
    override suspend fun signup(
        displayName: String,
        password: String,
        cardNumber: String,
        mobilePhoneNumber: String,
        cardPinValidationToken: String,
        verificationCodeToken: String,
        verificationCode: String?
    ): Result<*> {
        // A null verificationCode is sent as the literal placeholder text rather than omitted.
        val sentVerificationCode = verificationCode ?: "REDUNDANT_FIELD"
        // getString falls back to an empty string when the key is absent. If sharedPreferences
        // itself is null, the safe call yields null and the cast to String throws before any
        // request is made.
        val deviceId = LocalStorage.sharedPreferences?.getString(StorageKeys.deviceId.name, "") as String
        val pnToken = LocalStorage.sharedPreferences?.getString(StorageKeys.pnToken.name, "") as String

        val req = SignupRequest(
            cardNumber = cardNumber,
            password = password,
            displayName = displayName,
            mobilePhoneNumber = mobilePhoneNumber,
            cardPinValidationToken = cardPinValidationToken,
            verificationCode = sentVerificationCode,
            verificationCodeToken = verificationCodeToken,
            deviceId = deviceId,
            pnToken = pnToken
        )

        // errorGen maps a status code and a body to a Result.Error; signup is the only call here
        // that passes one.
        return safeApiCall(
            apiCall = {
                apiService.signup(
                    req
                )
            },
            errorGen = ::errorGen
        ) { resp: SignupResponse ->

            // Each value is written to the preferences and pushed to its observed flow, if any
            val effectiveToken = resp.authToken
            // Each key gets its own editor and apply. The matching state flow is set right after,
            // so observers of that key get the new value without reading preferences.
            val editor = LocalStorage.sharedPreferences?.edit()
            editor?.putString(StorageKeys.authToken.name, effectiveToken as String)
            editor?.apply()
            LocalStorage.stateFlows[StorageKeys.authToken.name]?.value = effectiveToken

            val effectiveRefreshToken = resp.refreshToken
            val refreshEditor = LocalStorage.sharedPreferences?.edit()
            refreshEditor?.putString(StorageKeys.refreshToken.name, effectiveRefreshToken as String)
            refreshEditor?.apply()
            LocalStorage.stateFlows[StorageKeys.refreshToken.name]?.value = effectiveRefreshToken

            val effectiveCardNumber = resp.cardNumber
            val cardEditor = LocalStorage.sharedPreferences?.edit()
            cardEditor?.putString(StorageKeys.cardNumber.name, effectiveCardNumber as String)
            cardEditor?.apply()
            LocalStorage.stateFlows[StorageKeys.cardNumber.name]?.value = effectiveCardNumber

            // Display name and phone number go to accountState rather than to the preferences
            // written above.
            accountState.displayName.set(resp.displayName)
            val mobilePhoneNumber = resp.mobilePhoneNumber
            accountState.mobilePhone.set(mobilePhoneNumber)

            // The expiry is saved and committed through TokenStore, separately from the auth
            // token, which went straight to preferences.
            val effectiveExpiry = resp.authTokenExpiresIn
            tokenManager.saveExpiry(effectiveExpiry)
            tokenManager.commit()

            Result.Success(
                value = SignupResponse(
                    mobilePhoneNumber = resp.mobilePhoneNumber,
                    cardNumber = resp.cardNumber,
                    authToken = resp.authToken,
                    refreshToken = resp.refreshToken,
                    displayName = resp.displayName,
                    authTokenExpiresIn = resp.authTokenExpiresIn,
                    tokenType = resp.tokenType
                )
            )
        }

    }

    /**
     * Sends the phone number with the code the user entered; the verificationCodeToken in the
     * reply is what signup and forgotPassword later take.
     */
    override suspend fun verifySms(
        mobilePhoneNumber: String,
        verificationCode: String
    ): Result<*> {

        return safeApiCall(
            apiCall = {
                apiService.verifySms(
                    mobilePhoneNumber,
                    verificationCode
                )
            }
        ) { resp: VerifySMSResponse ->
            Result.Success(
                value = VerifySMSResponse(
                    mobilePhoneNumber = resp.mobilePhoneNumber,
                    verificationCodeToken = resp.verificationCodeToken
                )
            )
        }
    }


    /**
     * Checks a card and its PIN, sending the stored device id and the signup flag. Nothing is
     * persisted; the returned validation token is handed back to the caller.
     */
    override suspend fun validatePinCard(
        cardNumber: String,
        pin: String,
        signup: Boolean
    ): Result<*> {


        val deviceId = LocalStorage.sharedPreferences?.getString(StorageKeys.deviceId.name, "") as String


        val req = PinCardValidationRequest(
            cardNumber = cardNumber,
            pin = pin,
            signup = signup,
            deviceId = deviceId
        )
        return safeApiCall(
            apiCall = {
                apiService.validatePinCard(
                    req
                )
            }
        ) { resp: PinCardValidationResponse ->
            val effectiveToken = resp.cardPinValidationToken
            val effectiveCardNumber = resp.cardNumber

            Result.Success(
                value = PinCardValidationResponse(
                    cardNumber = effectiveCardNumber,
                    cardPinValidationToken = effectiveToken
                )
            )
        }
    }

    /**
     * Card number and validation token are nullable and passed through unchanged; the request is
     * built inside the apiCall lambda.
     */
    override suspend fun sendSmsCode(
        cardNumber: String?,
        cardPinValidationToken: String?,
        phone: String
    ): Result<*> {
        return safeApiCall(
            apiCall = {
                val req = SendSMSCodeRequest(
                    cardNumber = cardNumber,
                    mobilePhoneNumber = phone,
                    cardPinValidationToken = cardPinValidationToken
                )
                apiService.sendSmsCode(
                    req
                )
            }
        ) { resp: SendSMSCodeResponse ->
            Result.Success(
                value = SendSMSCodeResponse(
                    mobilePhoneNumber = resp.mobilePhoneNumber
                )
            )
        }
    }

    override suspend fun changePassword(
        cardNumber: String,
        currentPassword: String,
        newPassword: String
    ): Result<*> {

        // The bearer header is built once, before safeApiCall runs, from the access token
        // TokenStore holds at that moment. The success value is an empty ChangePasswordResponse,
        // so no response field is used.
        val auth = "Bearer " + tokenManager.accessToken()

        return safeApiCall(
            apiCall = {
                val body = ChangePasswordRequest(
                    cardNumber,
                    currentPassword,
                    newPassword
                )
                apiService.changePassword(
                    auth, body
                )
            }
        ) { resp: ChangePasswordResponse ->
            Result.Success(
                value = ChangePasswordResponse()
            )
        }

    }



    /**
     * Maps a failed signup response to a Result.Error. It starts from GenericError and replaces it
     * only when the status is 401 or 409, the body parses, and the first error's code is a key in
     * ApiErrorMap. Example: status 409 whose first error code is in the map yields that mapped
     * code plus the error's message. Status 400 with the same body, or 409 with an unmapped code,
     * still yields GenericError.
     */
    fun errorGen(statusCode: Int, body: String): Result.Error {
        // The raw body is logged in full before any parsing.
        DebugLogger.logDebug("SignupRepositoryImpl", "Signup Error:\n $body")
        // Vi skickar felkoden tillbaka som en "Result.Error".
        var backendError: Result.Error = Result.Error(ErrorCode.GenericError)

        if (body.isNotEmpty()) {
            // The body is parsed whenever it is not empty, even for status codes that are not
            // mapped afterwards; a body that is not JSON (a proxy's text or HTML page) parses to null.
            val rawError = runCatching { gson.fromJson(body, BackendResponseOnlyError::class.java) }.getOrNull()

            if (statusCode == 401 || statusCode == 409) {
                // Only the first entry of errors is examined; later entries are ignored.
                rawError?.errors?.get(0)?.also { firstError ->
                    ApiErrorMap.errorMap[firstError.errorCode]?.also { errorCode ->
                        backendError = Result.Error(
                            error = errorCode,
                            message = firstError.toErrorMessage()
                        )
                    }
                }
            }
        }

        return backendError
    }

    /**
     * Sends the card change with the current bearer token. On success it stores the new card
     * number the server returned and leaves the auth tokens untouched.
     */
    override suspend fun replaceCard(pin: String, newCardNumber: String): Result<*> {

        val token = "Bearer " + tokenManager.accessToken()
        return safeApiCall(
            apiCall = {
                val request = CardReplacementRequest(newCardNumber = newCardNumber, pin = pin)
                apiService.replaceCard(token, request)
            }
        ) { resp: CardReplacementResponse ->
            // Save the returned newCardNumber to local storage
            val effectiveCardNumber = resp.newCardNumber
            // Same write pattern as in signup: preferences first, then the state flow observed for
            // the card number key.
            val editor = LocalStorage.sharedPreferences?.edit()
            editor?.putString(StorageKeys.cardNumber.name, effectiveCardNumber as String)
            editor?.apply()
            LocalStorage.stateFlows[StorageKeys.cardNumber.name]?.value = effectiveCardNumber

            Result.Success(
                value = CardReplacementResponse(
                    newCardNumber = resp.newCardNumber
                )
            )
        }
    }

    companion object {
        const val VERSION = 0
    }
}
