package app.fuel

import android.os.Looper
import androidx.lifecycle.LiveData
import app.TestBackend
import app.auth.TokenStore
import app.auth2.FuelRepositoryImpl
import app.auth2.LoginRepository
import app.cyredex.ReceiptHistoryViewModel
import app.di.AppModule
import app.result.Result
import app.startup.LocalStorage
import app.storage.StorageKeys
import app.util.DefaultDispatchers
import com.brisato.commercial_drivers.android.service.LoginMultifactorVerificationResponse
import com.brisato.commercial_drivers.android.service.ReceiptResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/**
 * Receipt jobs through the app's own view model and repository against the backend replacement
 * (card 707138001234567 has receipts of 3, 17 and 41 days ago).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReceiptJobTest {
    companion object {
        const val CARD = "707138001234567"

        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Logs in with the SMS code and stores the session, as the login screens do. */
    private fun logIn(card: String, password: String, phone: String) = runBlocking {
        LocalStorage.prefs = app.getSharedPreferences("test", 0)
        LocalStorage.set(StorageKeys.deviceId, "device-$card")
        val repo = LoginRepository(app, AppModule.provideApiService(app), DefaultDispatchers(), TokenStore(app))
        repo.login(card, password)
        val verified = repo.verifyMultifactor(card, TestBackend.smsCode(phone)) as Result.Success
        repo.saveLoginSession(card, verified.value as LoginMultifactorVerificationResponse)
    }

    private fun fuelRepository() =
        FuelRepositoryImpl(app, AppModule.provideFuelApiService(app), DefaultDispatchers(), TokenStore(app))

    private fun <T> await(data: LiveData<T>): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun historyLoadsTheCardsReceipts() {
        logIn(CARD, "Truck@2024", "4165550101")
        val vm = ReceiptHistoryViewModel(fuelRepository())
        val receipts: List<ReceiptResult> = await(vm.receiptsState)
        assertEquals(listOf("398201", "397544", "396110"), receipts.map { it.transactionNumber })
        assertEquals(LocalDate.now().minusDays(3).toString(), receipts[0].transactionDate)
        assertEquals(false, vm.isLoading.value)
    }
}
