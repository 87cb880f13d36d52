/*
 * Declares the Retrofit endpoints for a fuel sale and the receipt history.
 * AppModule.provideFuelApiService builds it from the same Retrofit as ApiService, and
 * ApplicationComponent hands it to FuelRepositoryImpl. The token argument becomes the whole
 * Authorization header value.
 */
package app.api

import com.brisato.commercial_drivers.android.service.*
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The backend's fuel sale and receipt calls (paths: notes/API.md); each takes the bearer token. */
interface FuelApiService {
    @POST("payments/sales") suspend fun enterPin(@Header("Authorization") token: String, @Body request: FuelPinRequest): BackendResponse<FuelPinResponse>
    @POST("payments/sales/prompts") suspend fun requestPumpPrompt(@Header("Authorization") token: String, @Body request: FuelPumpPromptRequest): BackendResponse<FuelPumpPromptResponse>
    @POST("payments/sales/pumps") suspend fun enterPump(@Header("Authorization") token: String, @Body request: FuelEnterPumpRequest): BackendResponse<FuelEnterPumpResponse>
    /**
     * cardNumber and saleId are non-null, so both query parameters are always sent.
     */
    @GET("payments/sales/last-flow") suspend fun getLastFlow(@Header("Authorization") token: String, @Query("cardNumber") cardNumber: String, @Query("saleId") saleId: String): BackendResponse<FlowLastStepResponse>
    @GET("payments/receipts") suspend fun getHistoricalReceipts(@Header("Authorization") token: String, @Query("cardNumber") cardNumber: String): BackendResponse<HistoricalReceiptResponse>
}
