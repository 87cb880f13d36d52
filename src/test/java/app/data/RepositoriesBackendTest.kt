/*
 * Runs the app's login and fuel repositories against an in-process test backend under Robolectric.
 * The backend starts once per class, before any test runs. Each test logs in with the card and
 * password, then verifies with the SMS code the backend issued for that phone, and stores the
 * session in LocalStorage. The fuel test then moves a sale forward step by step, reading the
 * backend's last flow after each call.
 */
package app.data

import apierrors.ErrorCode
import app.di.AppModule
import app.result.Result
import app.startup.LocalStorage
import app.storage.StorageKeys
import app.util.DefaultDispatchers
import app.TestBackend
import com.brisato.commercial_drivers.android.service.EnterPinResult
import com.brisato.commercial_drivers.android.service.LastFlowResult
import com.brisato.commercial_drivers.android.service.LoginMultifactorVerificationResponse
import app.auth.TokenStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import host.AndroidKeyStoreStandIn
import host.Device
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The app's repositories against the backend replacement, started in-process. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RepositoriesBackendTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = TestBackend.start()
    }

    private val context by lazy { AndroidKeyStoreStandIn.install(); Device.setAndroidId(null); RuntimeEnvironment.getApplication() }
    private val dispatchers = DefaultDispatchers()

    private fun loginRepository() =
        LoginRepositoryImpl(context, AppModule.provideApiService(context), dispatchers, TokenStore(context))

    private fun smsCode(phone: String): String = TestBackend.smsCode(phone)

    /** Logs in with the SMS code and stores the session, as the login screens do. */
    private fun logIn(card: String, password: String, phone: String) = runBlocking {
        val repo = loginRepository()
        // The device ID is keyed by card, for example "device-707138001234567", and is stored
        // before login runs.
        LocalStorage.set(StorageKeys.deviceId, "device-$card")
        assertTrue(repo.login(card, password) is Result.Success)
        // The cast throws, and so fails the test, if verification does not succeed.
        val verified = repo.verifyMultifactor(card, smsCode(phone)) as Result.Success
        repo.saveLoginSession(card, verified.value as LoginMultifactorVerificationResponse)
    }

    @Test
    fun loginWithSmsCodeStoresSession_wrongPasswordIsMapped() {
        logIn("707138001234567", "Truck@2024", "4165550101")
        assertEquals("707138001234567", LocalStorage.get(StorageKeys.cardNumber))
        assertTrue(LocalStorage.get(StorageKeys.authToken).isNotEmpty())
        assertTrue(LocalStorage.get(StorageKeys.refreshToken).isNotEmpty())

        // The right card with a wrong password must fail with the card error code and the
        // backend's message.
        val wrong = runBlocking { loginRepository().login("707138001234567", "Wrong@2024") } as Result.Failure
        assertEquals(ErrorCode.FuelFieldTypeCard, wrong.errorCode)
        assertEquals("Invalid login", wrong.errorInfo.message)
    }

    @Test
    fun pinPromptPumpMovesTheSale() {
        logIn("707138002345678", "Diesel#2024", "9055550102")
        val fuel = FuelRepositoryImpl(context, AppModule.provideFuelApiService(context), dispatchers, TokenStore(context))
        runBlocking {
            // PIN "0000" is rejected at station "1001" before the right PIN opens the sale.
            val wrongPin = fuel.enterPin("1001", "0000") as Result.Failure
            assertEquals(ErrorCode.FuelFieldTypePin, wrongPin.errorCode)

            val pin = (fuel.enterPin("1001", "2345") as Result.Success).value as EnterPinResult
            assertEquals("ODOMETER", pin.pumpPrompt)
            assertEquals("NEW_SALE", (fuel.fetchLastFlow(pin.saleId) as Result.Success).value.let { (it as LastFlowResult).lastFlow })

            // Sending the odometer value 125000 answers the ODOMETER prompt and moves the flow
            // from NEW_SALE to PUMP_PROMPT.
            assertTrue(fuel.submitPrompt(pin.saleId, 125000, "") is Result.Success)
            assertEquals("PUMP_PROMPT", ((fuel.fetchLastFlow(pin.saleId) as Result.Success).value as LastFlowResult).lastFlow)

            // Pump number 3 moves the flow on to AUTHORIZATION.
            assertTrue(fuel.submitPumpNumber(pin.saleId, 3, "") is Result.Success)
            assertEquals("AUTHORIZATION", ((fuel.fetchLastFlow(pin.saleId) as Result.Success).value as LastFlowResult).lastFlow)
        }
    }
}
