/*
 * Drives LoginViewModel and MainViewModel directly, without screens, against the test backend: the
 * card and password checks, the invalid-login error and what it logs, the SMS-code sign-in that
 * stores the session, and the auth check that finds that session invalidated once the card signs
 * in on another device. loginViewModel builds each view model from the app's API service and one
 * TokenStore. The backend answers on other threads, so await pumps the main looper until a
 * LiveData holds a value. The device id in LocalStorage tells the two installs apart, so the last
 * test switches it for the second login and then restores it.
 */
package app.login

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.TokenStore
import app.data.LoginRepositoryImpl
import app.data.VendorRepository
import app.di.AppModule
import app.main.MainViewModel
import app.startup.LocalStorage
import app.startup.SecurityInfoReader
import app.storage.StorageKeys
import app.util.DefaultDispatchers
import app.TestBackend
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.AuthTokenStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import host.AndroidKeyStoreStandIn
import host.Device
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.brisato.commercial_drivers.android.service.AppConfigResponse
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The login rules and the session checks through the app's own view models (LoginViewModel,
 * MainViewModel) and repositories against the backend replacement, in the app's own DriverApplication.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class LoginJobTest {
    /**
     * The card and its phone number; smsCode reads the code the backend texted to PHONE.
     */
    companion object {
        const val CARD = "707138001234567"
        const val PHONE = "4165550101"

        /**
         * Starts the backend once for the class, before any test builds a view model.
         */
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
    }

    /**
     * Lazy, so the keystore is installed and the Android id cleared before the application is
     * first fetched; every test reaches it through loginViewModel.
     */
    private val app by lazy { AndroidKeyStoreStandIn.install(); Device.setAndroidId(null); RuntimeEnvironment.getApplication() }

    private fun loginViewModel(): LoginViewModel {
        // Reading app runs the lazy setup first, so LocalStorage is ready before the device id is
        // written on the next line.
        app                                         // the app started: its storage
        // Every view model starts as "device-1"; the invalidation test signs a second login in as
        // "device-2" and then switches back.
        LocalStorage.set(StorageKeys.deviceId, "device-1")
        val api = AppModule.provideApiService(app)
        // The two repositories and the view model share this TokenStore, so a token one of them
        // saves is seen by the others.
        val tokens = TokenStore(app)
        return LoginViewModel(
            LoginRepositoryImpl(app, api, DefaultDispatchers(), tokens),
            VendorRepository(app, api, DefaultDispatchers(), tokens),
            tokens
        )
    }

    /** Runs the main looper until [data] holds a value (the backend answers on other threads). */
    private fun <T> await(data: LiveData<T>): T {
        // 500 rounds of an idle and a 10 ms sleep give about five seconds before the test fails.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the first non-null value, and returns at once if the LiveData still holds an
            // older value. That is why the sign-in test clears isLoading before sending the second
            // code.
            data.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    private fun smsCode(): String =
        TestBackend.smsCode(PHONE)

    @Test
    fun cardNumberAndPasswordRules() {
        val vm = loginViewModel()
        // Each pair is an input and the error resource it should give, where 0 means no error:
        // empty is "required", 13 digits is invalid, and 14, 15 and 16 digits pass.
        for ((card, error) in listOf("" to R.string.card_number_required, "1234567890123" to R.string.invalid_card_number,
            "12345678901234" to 0, "123456789012345" to 0, "1234567890123456" to 0)) {
            vm.setCardNumber(card)
            // The card is the assertion message, so a failure names the input that broke.
            assertEquals(card, error, vm.cardNumberError.value)
            assertEquals(card, error == 0, vm.cardNumberValid)
        }
        vm.setPassword("")
        assertEquals(R.string.password_required, vm.passwordError.value)
        assertFalse(vm.passwordValid)
        vm.setPassword("x")
        assertEquals(0, vm.passwordError.value)
    }

    @Test
    fun wrongPasswordGivesTheInlineInvalidLoginError() {
        val vm = loginViewModel()
        vm.setCardNumber(CARD)
        vm.setPassword("Wrong@2024")
        val config = SecurityInfoReader.appConfig
        // The old config is kept and restored in finally, so later tests see the backend's config
        // again.
        SecurityInfoReader.appConfig = AppConfigResponse(isTestMode = true)   // the app's debug log on
        try {
            // setLoading(true) sends the login; the wrong password comes back on errors.
            vm.setLoading(true)
            assertEquals(R.string.error_invalid_login, await(vm.errors))
        } finally {
            SecurityInfoReader.appConfig = config
        }
        // The request went to the log without the password it sent.
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("Request body") })
        // The request body was logged, but no log line holds the password sent.
        assertFalse(ShadowLog.getLogs().any { "Wrong@2024" in it.msg })
    }

    @Test
    fun loginWithTheSmsCodeStoresTheSessionWhichTheAuthCheckFindsValid() {
        val vm = loginViewModel()
        vm.setCardNumber(CARD)
        vm.setPassword("Truck@2024")
        vm.setLoading(true)
        // 0 on errors means the card and password were accepted.
        assertEquals(0, await(vm.errors))          // code sent: VerifiedCardObserver goes on to LoginSMSFragment
        // showMessage sends the SMS code for verification; this one is not the code the backend
        // texted.
        vm.showMessage("000000")
        assertNotEquals(0, await(vm.isLoading))    // wrong code: an error state, no session
        // The failed code leaves no token stored.
        assertEquals("", LocalStorage.get(StorageKeys.authToken))
        // Clears the error value so await waits for the next verification's result rather than
        // returning the old one.
        @Suppress("UNCHECKED_CAST") (vm.isLoading as MutableLiveData<Int?>).value = null
        vm.showMessage(smsCode())
        assertEquals(0, await(vm.isLoading))       // verified: LoginSMSFragment.onVerified opens HomeActivity
        assertTrue(LocalStorage.get(StorageKeys.authToken).isNotEmpty())
        assertEquals(CARD, LocalStorage.get(StorageKeys.cardNumber))

        // Built on the same app, so it reads the session stored above.
        val main = MainViewModel(app)
        runBlocking { main.load() }
        // load fetched the app config from the backend; route planning and the forced update both
        // come from the backend's data.
        assertTrue(SecurityInfoReader.appConfig.isRoutePlanningEnabled)
        assertTrue(main.forceUpdateRequired.value)
        runBlocking { main.refresh() }
        // refresh checks the stored token with the backend.
        assertEquals(AuthTokenStatus.VALID, main.authTokenStatus.value)

        // The same card signs in on another device: this device's session is invalidated.
        val other = loginViewModel().also { it.setCardNumber(CARD); it.setPassword("Truck@2024") }
        // The second login is made as "device-2". The id is then set back, so refresh checks
        // device-1's token, which is now older than the other device's login.
        LocalStorage.set(StorageKeys.deviceId, "device-2")
        other.setLoading(true); await(other.errors)
        other.showMessage(smsCode()); await(other.isLoading)
        LocalStorage.set(StorageKeys.deviceId, "device-1")
        runBlocking { main.refresh() }
        assertEquals(AuthTokenStatus.INVALIDATED, main.authTokenStatus.value)   // AppActivity then logs out
    }
}
