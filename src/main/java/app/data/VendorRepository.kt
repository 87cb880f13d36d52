/*
 * Wraps the tablet vendor calls of the API service: authenticating, logging in, registering a
 * card, updating vendor data and listing registered cards. Each public method builds its request
 * inside a lambda passed to the inherited execute, along with a save lambda that turns the service
 * response into a Result.Success holding a fresh response object. The driver, serial and vehicle
 * numbers come from SecurityInfoReader.vendorData, and the vendor id comes from local storage
 * through readLocal. Only authenticate writes state: it stores tokens and the card number through
 * saveLocal, gives the expiry to tokenStore and then commits it.
 */
package app.data

import android.content.Context
import app.api.ApiService
import app.auth.TokenStore
import app.repository.VendorAuthRepository
import app.errors.ApiRepository
import app.result.Result
import app.startup.LocalStorage
import app.startup.SecurityInfoReader
import app.storage.StorageKeys
import app.util.DispatcherProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.brisato.commercial_drivers.android.service.TabletRegisteredCardResponse
import com.brisato.commercial_drivers.android.service.TabletVendorAuthenticationRequest
import com.brisato.commercial_drivers.android.service.TabletVendorAuthenticationResponse
import com.brisato.commercial_drivers.android.service.TabletVendorLoginRequest
import com.brisato.commercial_drivers.android.service.TabletVendorRegisterRequest
import com.brisato.commercial_drivers.android.service.TabletVendorResponse

/**
 * The context goes only to the ApiRepository constructor, while apiService, dispatcher and
 * tokenStore are kept as properties.
 */
class VendorRepository(
    context: Context,
    private val apiService: ApiService,
    private val dispatcher: DispatcherProvider,
    private val tokenStore: TokenStore
) : ApiRepository(context), VendorAuthRepository {

    override suspend fun authenticate(
        firstName: String,
        lastName: String,
        phoneNo: String,
        vendorIdOrEmail: String,
        apiKey: String
    ): Result<TabletVendorAuthenticationResponse> {
        // The request constructor takes its values by position: phone number, vendor id or email,
        // API key, first name, last name. That is not the order of this method's parameters, so
        // both sides must be checked if either changes. The save lambda stores the authenticated
        // flag, both tokens and the card number, hands the expiry to tokenStore, sets the
        // analytics user id from the stored vendor username, and only then calls
        // tokenStore.commit(). It returns a new response copied from the same eight fields.
        return execute(
            request = {
                val auth = TabletVendorAuthenticationRequest(
                    phoneNo,
                    vendorIdOrEmail,
                    apiKey,
                    firstName,
                    lastName
                )
                apiService.authenticateVendor(auth)
            },
            save = { response->
                saveLocal(StorageKeys.authenticated.name, true)
                saveLocal(StorageKeys.authToken.name, response.authToken)
                saveLocal(StorageKeys.refreshToken.name, response.refreshToken)
                saveLocal(StorageKeys.cardNumber.name, response.cardNumber)

                tokenStore.saveExpiry(response.authTokenExpiresIn)

                FirebaseAnalytics.getInstance(context).setUserId(SecurityInfoReader.vendorData.username)

                tokenStore.commit()

                Result.Success(
                    TabletVendorAuthenticationResponse(
                        response.driverNo,
                        response.serialNo,
                        response.vehicleNo,
                        response.cardNumber,
                        response.authToken,
                        response.authTokenExpiresIn,
                        response.tokenType,
                        response.refreshToken
                    )
                )
            }
        )
    }

    override suspend fun login(apiKey: String): Result<TabletVendorResponse> {
        // The vendor data and the vendor id are read once, when login is called, and the request
        // lambda captures them instead of reading them itself.
        val savedVendorData = SecurityInfoReader.vendorData
        // If no vendor id was stored, the request carries readLocal's default for a String.
        val vendorId = readLocal<String>(StorageKeys.vendorId.name)
        // login and register pass true as execute's second argument, which the other three methods
        // leave out.
        return execute(
            {
                val loginRequest = savedVendorData.let {
                    TabletVendorLoginRequest(
                        it.driverNo,
                        it.serialNo,
                        it.vehicleNo,
                        apiKey,
                        vendorId
                    )
                }
                // The save lambda keeps four fields of the response and stores nothing locally.
                apiService.loginVendor(loginRequest)
            },
            true,
            save = { response ->
                Result.Success(
                    TabletVendorResponse(response.driverNo, response.serialNo, response.vehicleNo, response.cardNumber)
                )
            }
        )
    }

    override suspend fun register(apiKey: String, cardNumber: String): Result<TabletVendorResponse> {
        val savedVendorData = SecurityInfoReader.vendorData
        // Read at call time, as in login, so a missing id is sent as readLocal's String default.
        val vendorId = readLocal<String>(StorageKeys.vendorId.name)
        return execute(
            {
                val registerRequest = savedVendorData.let {
                    // The card number goes between the API key and the vendor id, so the order
                    // here is driver, serial, vehicle, key, card, id.
                    TabletVendorRegisterRequest(
                        it.driverNo,
                        it.serialNo,
                        it.vehicleNo,
                        apiKey,
                        cardNumber,
                        vendorId
                    )
                }
                apiService.registerVendor(registerRequest)
            },
            true,
            save = { response ->
                Result.Success(
                    TabletVendorResponse(response.driverNo, response.serialNo, response.vehicleNo, response.cardNumber)
                )
            }
        )
    }

    override suspend fun updateVendorData(
        cardNumber: String,
        password: String
    ): Result<TabletVendorResponse> {
        // The three numbers are sent as separate strings made with toString(), not wrapped in a
        // request object as login and register do.
        val savedVendorData = SecurityInfoReader.vendorData
        // The card number and password go straight to the service, and the response is not written
        // to local storage.
        return execute(
            request = {
                apiService.updateVendorData(
                    cardNumber,
                    savedVendorData.driverNo.toString(),
                    savedVendorData.serialNo.toString(),
                    savedVendorData.vehicleNo.toString(),
                    password
                )
            },
            save = { response ->
                Result.Success(
                    TabletVendorResponse(response.driverNo, response.serialNo, response.vehicleNo, response.cardNumber)
                )
            }
        )
    }

    override suspend fun fetchRegisteredCards(): Result<TabletRegisteredCardResponse> {
        // The result copies registeredCards from the response unchanged, next to the three
        // identifiers.
        val savedVendorData = SecurityInfoReader.vendorData
        return execute(
            request = {
                apiService.getRegisteredCards(
                    savedVendorData.driverNo.toString(),
                    savedVendorData.serialNo.toString(),
                    savedVendorData.vehicleNo.toString()
                )
            },
            save = { response ->
                Result.Success(
                    TabletRegisteredCardResponse(
                        response.driverNo,
                        response.serialNo,
                        response.vehicleNo,
                        response.registeredCards
                    )
                )
            }
        )
    }

    // Writes a value to local storage and pushes it to any observer of the key.
    private inline fun <reified T : Any> saveLocal(key: String, value: T?) {
        // When LocalStorage.preferences is null the editor is null and nothing is written, but the
        // live value below is still set.
        val editor = LocalStorage.preferences?.edit()
        // T is reified, so the branch is fixed by the type at each call site. For example,
        // saveLocal(key, true) takes the Boolean branch. Any type outside these five throws before
        // apply runs.
        when (T::class) {
            String::class -> editor?.putString(key, value as String)
            Int::class -> editor?.putInt(key, value as Int)
            Boolean::class -> editor?.putBoolean(key, value as Boolean)
            Float::class -> editor?.putFloat(key, value as Float)
            Long::class -> editor?.putLong(key, value as Long)
            else -> throw IllegalArgumentException("LocalStorage Unsupported data type")
        }
        // apply() keeps the edit in memory at once and writes it to disk in the background.
        editor?.apply()
        // Only keys already registered in liveValues are updated. Other keys are skipped silently.
        LocalStorage.liveValues[key]?.value = value
    }

    // Reads a value from local storage, failing when the storage is not available.
    private inline fun <reified T : Any> readLocal(key: String): T {
        // A key that was never saved returns the default written for its type, so a missing value
        // and a stored default look the same.
        return when (T::class) {
            String::class -> LocalStorage.preferences?.getString(key, "") as T
            Int::class -> LocalStorage.preferences?.getInt(key, 0) as T
            Boolean::class -> LocalStorage.preferences?.getBoolean(key, false) as T
            Float::class -> LocalStorage.preferences?.getFloat(key, 0.0F) as T
            Long::class -> LocalStorage.preferences?.getLong(key, 0L) as T
            else -> throw IllegalArgumentException("LocalStorage data type")
        }
    }

}
