/*
 * Wraps the fuel-payment endpoints of FuelApiService so that callers get mapped result objects
 * instead of raw responses. Each request method first builds a bearer header from the current
 * token in TokenStore and reads the stored card number from LocalStorage.prefs. It then hands a
 * request lambda and a success mapper to the inherited requestList, whose return value is the
 * method's Result. The sale id, pump number and entity id come from the caller, but the card
 * number always comes from shared preferences, so it must be stored before these calls.
 * resetStoredValue clears the stored sale id and pushes the cleared value to any listener
 * registered for that key.
 */
package app.data

import android.content.Context
import androidx.core.content.edit
import app.api.FuelApiService
import app.auth.TokenStore
import app.repository.FuelRepository
import app.errors.ApiRepository
import app.nav.DebugLogger
import apierrors.ErrorCode
import app.startup.LocalStorage
import app.storage.StorageKeys
import app.util.DispatcherProvider
import app.result.Result
import com.brisato.commercial_drivers.android.service.EnterPinResult
import com.brisato.commercial_drivers.android.service.FuelEnterPumpRequest
import com.brisato.commercial_drivers.android.service.FuelPinRequest
import com.brisato.commercial_drivers.android.service.FuelPumpPromptRequest
import com.brisato.commercial_drivers.android.service.LastFlowResult
import com.brisato.commercial_drivers.android.service.PromptResult
import com.brisato.commercial_drivers.android.service.PumpNoResult
import com.brisato.commercial_drivers.android.service.ReceiptResult

/**
 * The Context is passed straight to ApiRepository; the API service and token store are held for
 * the request methods below.
 */
class FuelRepositoryImpl(
    context: Context,
    private val paymentApiService: FuelApiService,
    private val dispatcher: DispatcherProvider,
    private val tokenProvider: TokenStore
) : ApiRepository(context), FuelRepository {

    /**
     * Submits the PIN for a sale together with the stored card number, and maps the reply into an
     * EnterPinResult that keeps the pump prompt returned by the server.
     */
    override suspend fun enterPin(saleId: String, pin: String): Result<*> {
        // The header string is built once, before requestList runs the lambda, so every attempt
        // inside this call uses the token read here.
        val authToken = "Bearer ${tokenProvider.currentToken()}"
        // The stored value is read with the getter matching its type
        val cardNumber = when (String::class) {
            // Because the when subject is String::class, only this getString branch is ever taken.
            // An absent key gives the default "", and if prefs is null the expression is null and
            // the cast to String below throws.
            String::class -> LocalStorage.prefs?.getString(StorageKeys.cardNumber.key, "")
            Int::class -> LocalStorage.prefs?.getInt(StorageKeys.cardNumber.key, 0)
            Boolean::class -> LocalStorage.prefs?.getBoolean(StorageKeys.cardNumber.key, false)
            Float::class -> LocalStorage.prefs?.getFloat(StorageKeys.cardNumber.key, 0.0f)
            Long::class -> LocalStorage.prefs?.getLong(StorageKeys.cardNumber.key, 0L)
            else -> throw IllegalArgumentException("LocalStorage data type")
        } as String
        // Here the request object is built inside the lambda, so it is created only when
        // requestList invokes it.
        return requestList(
            request = {
                val request = FuelPinRequest(saleId, cardNumber, pin)
                paymentApiService.enterPin(authToken, request)
            },
            onSuccess = {
                Result.Success(
                    EnterPinResult(
                    saleId = it.saleId,
                    entityId = it.entityId,
                    cardNumber = it.cardNumber,
                    pumpPrompt = it.pumpPrompt
                    )
                )
            }
        )
    }

    /**
     * Removes the stored sale id and then reads it back, so the read returns the default "" rather
     * than the old id, and that "" is what the listener receives. Reading before the removal would
     * push the stale id instead.
     */
    override fun resetStoredValue() {
        LocalStorage.prefs?.edit { remove(StorageKeys.saleId.key) }
        val value = when (String::class) {
            String::class -> LocalStorage.prefs?.getString(StorageKeys.saleId.key, "")
            Int::class -> LocalStorage.prefs?.getInt(StorageKeys.saleId.key, 0)
            Boolean::class -> LocalStorage.prefs?.getBoolean(StorageKeys.saleId.key, false)
            Float::class -> LocalStorage.prefs?.getFloat(StorageKeys.saleId.key, 0.0f)
            Long::class -> LocalStorage.prefs?.getLong(StorageKeys.saleId.key, 0L)
            else -> throw IllegalArgumentException("LocalStorage data type")
        } as String
        // The safe call skips the update when no listener is registered for the sale id key.
        LocalStorage.listeners[StorageKeys.saleId.key]?.value = value
    }

    /**
     * Asks the server to prompt the given pump for this sale. Only the sale id and card number of
     * the reply are kept in PromptResult.
     */
    override suspend fun requestPumpPrompt(saleId: String, pumpNumber: Int, entityId: String): Result<*> {
        val authToken = "Bearer ${tokenProvider.currentToken()}"
        // This is the same String-only read of the card number as in enterPin, with the same ""
        // default and the same behaviour when prefs is null.
        val cardNumber = when (String::class) {
            String::class -> LocalStorage.prefs?.getString(StorageKeys.cardNumber.key, "")
            Int::class -> LocalStorage.prefs?.getInt(StorageKeys.cardNumber.key, 0)
            Boolean::class -> LocalStorage.prefs?.getBoolean(StorageKeys.cardNumber.key, false)
            Float::class -> LocalStorage.prefs?.getFloat(StorageKeys.cardNumber.key, 0.0f)
            Long::class -> LocalStorage.prefs?.getLong(StorageKeys.cardNumber.key, 0L)
            else -> throw IllegalArgumentException("LocalStorage data type")
        } as String
        // Built eagerly, before requestList is called. The argument order is sale id, card, pump
        // number, entity id, while FuelEnterPumpRequest takes entity id before pump number.
        val request = FuelPumpPromptRequest(saleId, cardNumber, pumpNumber, entityId)
        return requestList(
            request = {
                paymentApiService.requestPumpPrompt(authToken, request)
            },
            onSuccess = {
                Result.Success(
                    PromptResult(
                        saleId = it.saleId,
                        cardNumber = it.cardNumber
                    )
                )
            }
        )
    }

    /**
     * Fetches all past receipts for the stored card. The card number is sent as its own argument
     * rather than inside a request body.
     */
    override suspend fun getHistoricalReceipts(): Result<*> {
        val authToken = "Bearer ${tokenProvider.currentToken()}"
        val cardNumber = when (String::class) {
            String::class -> LocalStorage.prefs?.getString(StorageKeys.cardNumber.key, "")
            Int::class -> LocalStorage.prefs?.getInt(StorageKeys.cardNumber.key, 0)
            Boolean::class -> LocalStorage.prefs?.getBoolean(StorageKeys.cardNumber.key, false)
            Float::class -> LocalStorage.prefs?.getFloat(StorageKeys.cardNumber.key, 0.0f)
            Long::class -> LocalStorage.prefs?.getLong(StorageKeys.cardNumber.key, 0L)
            else -> throw IllegalArgumentException("LocalStorage data type")
        } as String
        // The positional false and the null onError are passed to requestList as given, so this
        // call supplies no error mapper of its own, unlike getLastFlow.
        return requestList(
            request = {
                paymentApiService.getHistoricalReceipts(authToken, cardNumber)
            },
            false,
            onError = null,
            onSuccess = { response ->
                val mappedReceipts = response.map {
                    // Each response item becomes one ReceiptResult, in the same order. totalAmount
                    // is turned into text with toString, and stationLocation is renamed to
                    // location. An empty response gives Result.Success with an empty list.
                    ReceiptResult(
                        cardNumber = it.cardNumber,
                        transactionNumber = it.transactionNumber,
                        transactionDate = it.transactionDate,
                        transactionTime = it.transactionTime,
                        pumpNumber = it.pumpNumber,
                        product = it.product,
                        quantityInLiters = it.quantityInLiters,
                        totalAmount = it.totalAmount.toString(),
                        location = it.stationLocation
                    )
                }
                Result.Success(mappedReceipts)
            }
        )
    }

    /**
     * Fetches the last flow reading for a sale and, unlike the other calls, maps failures itself.
     */
    override suspend fun getLastFlow(saleId: String): Result<*> {
        val authToken = "Bearer ${tokenProvider.currentToken()}"
        val cardNumber = when (String::class) {
            String::class -> LocalStorage.prefs?.getString(StorageKeys.cardNumber.key, "")
            Int::class -> LocalStorage.prefs?.getInt(StorageKeys.cardNumber.key, 0)
            Boolean::class -> LocalStorage.prefs?.getBoolean(StorageKeys.cardNumber.key, false)
            Float::class -> LocalStorage.prefs?.getFloat(StorageKeys.cardNumber.key, 0.0f)
            Long::class -> LocalStorage.prefs?.getLong(StorageKeys.cardNumber.key, 0L)
            else -> throw IllegalArgumentException("LocalStorage data type")
        } as String
        return requestList(
            request = {
                paymentApiService.getLastFlow(authToken, cardNumber, saleId)
            },
            onError = { code, errorString ->
                DebugLogger.logDebug("FuelRepositoryImpl", "Fuel LastFlow Error:\n $errorString")
                when (code) {
                    // The error body is logged before the status is checked. A 404 becomes
                    // NotFoundError so it can be told apart from any other status; for example, a
                    // 500 maps to GenericError.
                    404 -> Result.Error(ErrorCode.NotFoundError)
                    else -> Result.Error(ErrorCode.GenericError)
                }
            },
            onSuccess = {
                Result.Success(
                    LastFlowResult(
                        saleId = it.saleId,
                        cardNumber = it.cardNumber,
                        lastFlow = it.lastFlow
                    )
                )
            }
        )
    }

    /**
     * Confirms the chosen pump for the sale and keeps only the sale id and card number of the
     * reply.
     */
    override suspend fun enterPump(saleId: String, pumpNumber: Int, entityId: String): Result<*> {
        val authToken = "Bearer ${tokenProvider.currentToken()}"
        val cardNumber = when (String::class) {
            String::class -> LocalStorage.prefs?.getString(StorageKeys.cardNumber.key, "")
            Int::class -> LocalStorage.prefs?.getInt(StorageKeys.cardNumber.key, 0)
            Boolean::class -> LocalStorage.prefs?.getBoolean(StorageKeys.cardNumber.key, false)
            Float::class -> LocalStorage.prefs?.getFloat(StorageKeys.cardNumber.key, 0.0f)
            Long::class -> LocalStorage.prefs?.getLong(StorageKeys.cardNumber.key, 0L)
            else -> throw IllegalArgumentException("LocalStorage data type")
        } as String
        // Entity id comes before pump number here, the reverse of FuelPumpPromptRequest.
        val request = FuelEnterPumpRequest(saleId, cardNumber, entityId, pumpNumber)
        return requestList(
            request =  {
                paymentApiService.enterPump(authToken, request)
            },
            onSuccess = {
                Result.Success(
                    PumpNoResult(
                        saleId = it.saleId,
                        cardNumber = it.cardNumber
                    )
                )
            }

        )
    }

}
