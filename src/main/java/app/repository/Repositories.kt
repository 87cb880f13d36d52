/*
 * Declares the backend contracts for fuel sales, login, user accounts and tablet vendors. Each
 * interface pairs abstract calls that return app.result.Result with default methods that only
 * forward to one of those calls under another name, sometimes filling in a fixed argument.
 * Implementations override just the abstract members, and callers may use either name, so a change
 * to an abstract signature must be mirrored in its forwarders.
 */
package app.repository

import app.result.Result
import com.brisato.commercial_drivers.android.service.ForgotPasswordResponse
import com.brisato.commercial_drivers.android.service.LoginMultifactorVerificationResponse
import com.brisato.commercial_drivers.android.service.TabletRegisteredCardResponse
import com.brisato.commercial_drivers.android.service.TabletVendorAuthenticationResponse
import com.brisato.commercial_drivers.android.service.TabletVendorResponse

/** Fuel sale and receipts (app.data.FuelRepositoryImpl); the second names are the view models'. */
interface FuelRepository {
    /**
     * The Result payload type is left open, so callers check for Success and cast the value
     * themselves.
     */
    suspend fun enterPin(saleId: String, pin: String): Result<*>
    suspend fun requestPumpPrompt(saleId: String, pumpNumber: Int, entityId: String): Result<*>
    suspend fun enterPump(saleId: String, pumpNumber: Int, entityId: String): Result<*>
    suspend fun getLastFlow(saleId: String): Result<*>
    suspend fun getHistoricalReceipts(): Result<*>
    /**
     * This is not a suspend function, so it can run outside a coroutine; clearSale and clear both
     * lead here.
     */
    fun resetStoredValue()

    /**
     * These forwarders add no logic, so each behaves exactly like the call it wraps, failures
     * included.
     */
    suspend fun fetchLastFlow(saleId: String) = getLastFlow(saleId)
    suspend fun submitPrompt(saleId: String, pumpNumber: Int, entityId: String) = requestPumpPrompt(saleId, pumpNumber, entityId)
    suspend fun submitPumpNumber(saleId: String, pumpNumber: Int, entityId: String) = enterPump(saleId, pumpNumber, entityId)
    suspend fun getReceipts() = getHistoricalReceipts()
    fun clearSale() = resetStoredValue()
    fun clear() = resetStoredValue()
}

/** Login with an SMS code, FAQ and the stored session (app.data.LoginRepositoryImpl). */
interface LoginRepository {
    suspend fun login(cardNumber: String, password: String): Result<*>
    suspend fun verifyMultifactor(cardNumber: String, otp: String): Result<*>
    suspend fun getFaqs(): Result<*>
    fun saveAccountDetails(forgotPasswordResponse: ForgotPasswordResponse)
    fun saveLoginSession(cardNumber: String, loginResponse: LoginMultifactorVerificationResponse)
    /**
     * The return type is a non-null String, so an implementation must return some value even
     * before any session was saved.
     */
    fun getSavedCardNumber(): String

    /** The login screen's SMS code step (LoginViewModel.verifyCode). */
    suspend fun deleteCard(cardNumber: String, code: String?) = verifyMultifactor(cardNumber, code ?: "")
    /**
     * Only renames saveAccountDetails and adds no step of its own.
     */
    fun handleForgotPassword(forgotPasswordResponse: ForgotPasswordResponse) = saveAccountDetails(forgotPasswordResponse)
}

/** Sign-up, password and card calls (app.data.SignupRepositoryImpl). */
interface UserRepository {
    suspend fun forgotPassword(password: String, cardNumber: String, verificationCodeToken: String): Result<*>
    suspend fun signup(
        displayName: String, password: String, cardNumber: String, mobilePhoneNumber: String,
        cardPinValidationToken: String, verificationCodeToken: String, verificationCode: String?
    ): Result<*>
    suspend fun verifySms(mobilePhoneNumber: String, verificationCode: String): Result<*>
    suspend fun validatePinCard(cardNumber: String, pin: String, signup: Boolean): Result<*>
    /**
     * cardNumber and cardPinValidationToken may be null; the forwarders below choose which of them
     * to send.
     */
    suspend fun sendSmsCode(cardNumber: String?, cardPinValidationToken: String?, phone: String): Result<*>
    suspend fun changePassword(cardNumber: String, currentPassword: String, newPassword: String): Result<*>
    suspend fun replaceCard(pin: String, newCardNumber: String): Result<*>

    suspend fun verifySmsCode(mobilePhoneNumber: String, verificationCode: String) = verifySms(mobilePhoneNumber, verificationCode)
    suspend fun signUp(
        userName: String, password: String, cardNumber: String, mobilePhoneNumber: String,
        cardPinValidationToken: String, verificationCodeToken: String, verificationCode: String?
    ) = signup(userName, password, cardNumber, mobilePhoneNumber, cardPinValidationToken, verificationCodeToken, verificationCode)
    /** Sign-up: the code goes to the phone of a card whose PIN was checked. */
    suspend fun requestSmsCode(phone: String, cardPinValidationToken: String?, cardNumber: String?) =
        sendSmsCode(cardNumber, cardPinValidationToken, phone)
    /**
     * The resend flag is not passed on and the PIN validation token is always null, so
     * resendSmsCode(card, phone, true) becomes sendSmsCode(card, null, phone).
     */
    suspend fun resendSmsCode(cardNumber: String?, phone: String, resend: Boolean) = sendSmsCode(cardNumber, null, phone)
    /** Forgot password: the card's PIN is checked outside sign-up. */
    suspend fun checkPin(cardNumber: String, pin: String) = validatePinCard(cardNumber, pin, false)
    /**
     * Differs from checkPin only in the signup flag, true here and false there.
     */
    suspend fun validateCardPin(cardNumber: String, pin: String) = validatePinCard(cardNumber, pin, true)
    /** Forgot password: the new password for the card, with the SMS code token. */
    suspend fun sendCode(password: String, cardNumber: String, verificationCodeToken: String) =
        forgotPassword(password, cardNumber, verificationCodeToken)
    /** Change password: the stored card and password with the new one. */
    suspend fun signIn(cardNumber: String, currentPassword: String, newPassword: String) =
        changePassword(cardNumber, currentPassword, newPassword)
}

/** Tablet (vendor) sign-in and its registered cards (app.data.VendorRepository). */
interface VendorAuthRepository {
    /**
     * Unlike the other interfaces, the vendor calls return typed Results, so Success carries the
     * response type directly.
     */
    suspend fun authenticate(
        firstName: String, lastName: String, phoneNo: String, vendorIdOrEmail: String, apiKey: String
    ): Result<TabletVendorAuthenticationResponse>
    suspend fun login(apiKey: String): Result<TabletVendorResponse>
    suspend fun register(apiKey: String, cardNumber: String): Result<TabletVendorResponse>
    suspend fun updateVendorData(cardNumber: String, password: String): Result<TabletVendorResponse>
    suspend fun fetchRegisteredCards(): Result<TabletRegisteredCardResponse>

    /**
     * verifyCard is login under another name, with the same API key argument.
     */
    suspend fun verifyCard(apiKey: String) = login(apiKey)
    /** Removes a registered card from the tablet (tablets/cards/removals). */
    suspend fun deleteCard(cardNumber: String, password: String) = updateVendorData(cardNumber, password)
    /**
     * Arguments are passed by position: cardNumber goes to firstName, verificationCode to
     * lastName, driverNo to phoneNo, serialNo to vendorIdOrEmail and vehicleNo to apiKey.
     */
    suspend fun authenticateTabletVendor(
        cardNumber: String, verificationCode: String, driverNo: String, serialNo: String, vehicleNo: String
    ) = authenticate(cardNumber, verificationCode, driverNo, serialNo, vehicleNo)
    suspend fun loadRegisteredCards() = fetchRegisteredCards()
}
