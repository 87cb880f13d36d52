/*
 * Declares the backend's account, tablet and station endpoints as a Retrofit interface. AppModule
 * builds the implementation, and LoginRepositoryImpl and NearbyStationsRepository call it through
 * the request and requestList helpers they inherit from ApiRepository. Most methods suspend and
 * resolve to the parsed BackendResponse body. refreshLogin instead returns a Call that the caller
 * runs itself.
 */
package app.api

import com.brisato.commercial_drivers.android.service.*
import com.brisato.commercial_drivers.android.service.v2.NearestStationResponseV2
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's account, tablet and station calls (paths: notes/API.md), relative to the base URL. */
interface ApiService {
    @GET("configs") suspend fun fetchAppConfig(): BackendResponse<AppConfigResponse>
    @POST("users/auth-checks") suspend fun checkAuth(@Body request: AuthCheckRequest): BackendResponse<AuthCheckResponse>
    /**
     * The caller passes the complete Authorization header value; nothing in this method prefixes
     * or changes it.
     */
    @POST("users/logouts") suspend fun logout(@Header("Authorization") token: String, @Body request: LogoutRequest): BackendResponse<LogoutResponse>
    /**
     * Not suspend: the returned Call runs only when the caller calls execute() or enqueue(), and a
     * Call can run once, so a second attempt needs clone().
     */
    @POST("users/logins/refreshes") fun refreshLogin(@Body request: LoginRefreshRequest): Call<BackendResponse<LoginResponse>>
    /**
     * First of two login steps; its response carries no tokens, which arrive only from
     * verifyMultifactor on the next line.
     */
    @POST("users/logins") suspend fun login(@Body request: LoginRequest): BackendResponse<LoginMultifactorResponse>
    @POST("users/logins/verifications") suspend fun verifyMultifactor(@Body request: LoginVerificationRequest): BackendResponse<LoginMultifactorVerificationResponse>
    @POST("users/cards/pin-validations") suspend fun validatePinCard(@Body request: PinCardValidationRequest): BackendResponse<PinCardValidationResponse>
    @POST("users/sms-codes") suspend fun sendSmsCode(@Body request: SendSMSCodeRequest): BackendResponse<SendSMSCodeResponse>
    /**
     * The raw map goes out as a JSON object body; the overload below fills it with exactly two
     * keys.
     */
    @POST("users/sms-codes/verifications") suspend fun verifySms(@Body request: Map<String, String>): BackendResponse<VerifySMSResponse>
    /**
     * Convenience overload: for example ("5550100", "1234") becomes {"mobilePhoneNumber":
     * "5550100", "verificationCode": "1234"}, posted through the annotated verifySms above.
     */
    suspend fun verifySms(mobilePhoneNumber: String, verificationCode: String) =
        verifySms(mapOf("mobilePhoneNumber" to mobilePhoneNumber, "verificationCode" to verificationCode))
    @POST("users/signups") suspend fun signup(@Body request: SignupRequest): BackendResponse<SignupResponse>
    @POST("users/password/resets") suspend fun forgotPassword(@Body request: ForgotPasswordRequest): BackendResponse<ForgotPasswordResponse>
    /**
     * Like logout and replaceCard, this call takes the caller's header value as is.
     */
    @POST("users/password/changes") suspend fun changePassword(@Header("Authorization") token: String, @Body request: ChangePasswordRequest): BackendResponse<ChangePasswordResponse>
    @POST("users/cards/replacements") suspend fun replaceCard(@Header("Authorization") token: String, @Body request: CardReplacementRequest): BackendResponse<CardReplacementResponse>
    @GET("faqs") suspend fun getFaqs(): BackendResponse<FaqResponse>

    @POST("tablets/authentications") suspend fun authenticateVendor(@Body request: TabletVendorAuthenticationRequest): BackendResponse<TabletVendorAuthenticationResponse>
    @POST("tablets/logins") suspend fun loginVendor(@Body request: TabletVendorLoginRequest): BackendResponse<TabletVendorResponse>
    @POST("tablets/registrations") suspend fun registerVendor(@Body request: TabletVendorRegisterRequest): BackendResponse<TabletVendorResponse>
    /**
     * Posts a plain map to the card-removal path; the overload below builds it.
     */
    @POST("tablets/cards/removals") suspend fun updateVendorData(@Body request: Map<String, String>): BackendResponse<TabletVendorResponse>
    /**
     * Builds a five-key map (cardNumber, driverNo, serialNo, vehicleNo, password) from the
     * arguments and sends it through the annotated updateVendorData.
     */
    suspend fun updateVendorData(cardNumber: String, driverNo: String, serialNo: String, vehicleNo: String, password: String) =
        updateVendorData(mapOf("cardNumber" to cardNumber, "driverNo" to driverNo, "serialNo" to serialNo, "vehicleNo" to vehicleNo, "password" to password))
    /**
     * All three query strings are non-null, so each request carries driverNo, serialNo and
     * vehicleNo.
     */
    @GET("tablets/cards") suspend fun getRegisteredCards(@Query("driverNo") driverNo: String, @Query("serialNo") serialNo: String, @Query("vehicleNo") vehicleNo: String): BackendResponse<TabletRegisteredCardResponse>

    @GET("stations/nearest") suspend fun getNearestStations(@Query("lat") lat: Double?, @Query("lng") lng: Double?, @Query("limit") limit: Int): BackendResponse<NearestStationResponse>
    /**
     * radius is nullable too and is dropped from the URL when null.
     */
    @GET("stations/nearest-one") suspend fun findNearest(@Query("lat") lat: Double?, @Query("lng") lng: Double?, @Query("radius") radius: Int?): BackendResponse<NearestStationResponse>
    @GET("stations/search") suspend fun getStationsByName(@Query("name") name: String, @Query("lat") lat: Double?, @Query("lng") lng: Double?): BackendResponse<NearestStationResponse>
    /**
     * Sends the filter criteria as the POST body, while the position rides in the query string.
     */
    @POST("stations/filters") suspend fun filterStations(@Query("lat") lat: Double?, @Query("lng") lng: Double?, @Body request: FilterRequest): BackendResponse<NearestStationResponse>
    /**
     * entityId is URL-encoded into the path. The relative "v2/..." path resolves against the base
     * URL, and the response is the V2 model, not NearestStationResponse.
     */
    @GET("v2/stations/{entityId}") suspend fun getStationDetails(@Path("entityId") entityId: String, @Query("lat") lat: Double?, @Query("lng") lng: Double?): BackendResponse<NearestStationResponseV2>
    /**
     * A null waypoints drops that parameter, leaving only origin and destination.
     */
    @GET("directions") suspend fun getDirections(@Query("origin") origin: String, @Query("destination") destination: String, @Query("waypoints") waypoints: String?): BackendResponse<DirectionResponse>
}
