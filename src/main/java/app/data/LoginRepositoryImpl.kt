/*
 * Runs a two-step sign-in against the API, fetches FAQs, and stores the signed-in account locally.
 * login sends the card number, password and the stored device id and push token. Its result echoes
 * card number, device id and push token back. verifyMultifactor then sends the card number,
 * one-time code and device id and returns tokens and account details. saveLoginSession writes that
 * result to LocalStorage, accountState and the TokenStore.
 */
package app.data

import android.content.Context
import app.api.ApiService
import app.auth.TokenStore
import app.repository.LoginRepository
import app.errors.ApiRepository
import app.result.Result
import app.startup.LocalStorage
import app.storage.StorageKeys
import app.util.DispatcherProvider
import com.brisato.commercial_drivers.android.service.FaqResponse
import com.brisato.commercial_drivers.android.service.ForgotPasswordResponse
import com.brisato.commercial_drivers.android.service.LoginMultifactorResponse
import com.brisato.commercial_drivers.android.service.LoginMultifactorVerificationResponse
import com.brisato.commercial_drivers.android.service.LoginRequest
import com.brisato.commercial_drivers.android.service.LoginVerificationRequest

class LoginRepositoryImpl(
    context: Context,
    private val apiService: ApiService,
    private val dispatcher: DispatcherProvider,
    private val sessionManager: TokenStore
) : ApiRepository(context), LoginRepository {

    override suspend fun login(
        cardNumber: String,
        password: String
    ): Result<*> {
        // Stored values are read before the request is built
        val deviceId = LocalStorage.get(StorageKeys.deviceId)
        // Both values come from LocalStorage at call time, so the device id and push token saved
        // earlier are the ones sent.
        val pnToken = LocalStorage.get(StorageKeys.pnToken)
        return request({
            apiService.login(
                LoginRequest(
                    cardNumber,
                    password,
                    deviceId,
                    pnToken
                )
            )
        }, true) {
            // The response is rebuilt from just these three fields, so any other field the API
            // returns is dropped here.
            Result.Success(
                LoginMultifactorResponse(
                    cardNumber = it.cardNumber,
                    deviceId = it.deviceId,
                    pnToken = it.pnToken
                )
            )
        }
    }

    override suspend fun verifyMultifactor(
        cardNumber: String,
        otp: String
    ): Result<*> {
        // Only the device id is read here; the push token is sent at login but not at
        // verification.
        val deviceId = LocalStorage.get(StorageKeys.deviceId)
        return request({
            apiService.verifyMultifactor(
                LoginVerificationRequest(
                    cardNumber,
                    otp,
                    deviceId
                )
            )
        }) {
            // This six-field object is what saveLoginSession later takes apart into storage,
            // account state and token expiry.
            Result.Success(
                LoginMultifactorVerificationResponse(
                    mobilePhoneNumber = it.mobilePhoneNumber,
                    authToken = it.authToken,
                    refreshToken = it.refreshToken,
                    displayName = it.displayName,
                    authTokenExpiresIn = it.authTokenExpiresIn,
                    tokenType = it.tokenType
                )
            )
        }
    }

    override suspend fun getFaqs() = requestList({
        apiService.getFaqs()
    }, false, null) {
        // Each item keeps its position and maps to title and questions, so an empty API list
        // yields Success with an empty list.
        Result.Success(
            it.map { item ->
                FaqResponse(
                    item.title,
                    item.questions
                )
            }
        )
    }

    /**
     * Only the displayed name and phone change here; no tokens or card number are written.
     */
    override fun saveAccountDetails(forgotPasswordResponse: ForgotPasswordResponse) {
        accountState.displayName.set(forgotPasswordResponse.displayName)

        accountState.mobilePhone.set(forgotPasswordResponse.mobilePhoneNumber)
    }

    override fun saveLoginSession(
        cardNumber: String,
        loginResponse: LoginMultifactorVerificationResponse
    ) {
        // Tokens and card number go to LocalStorage, while name and phone go to accountState.
        LocalStorage.set(StorageKeys.authToken, loginResponse.authToken)

        LocalStorage.set(StorageKeys.refreshToken, loginResponse.refreshToken)

        LocalStorage.set(StorageKeys.cardNumber, cardNumber)

        accountState.displayName.set(loginResponse.displayName)

        accountState.mobilePhone.set(loginResponse.mobilePhoneNumber)

        // The session manager gets only the expiry value; the tokens themselves live in
        // LocalStorage.
        sessionManager.setTokenExpiry(loginResponse.authTokenExpiresIn)

        sessionManager.commit()
    }

    /**
     * Reads back the card number that saveLoginSession stored under the same key.
     */
    override fun getSavedCardNumber(): String = LocalStorage.get(StorageKeys.cardNumber)

}
