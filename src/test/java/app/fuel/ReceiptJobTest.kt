package app.fuel

import androidx.lifecycle.ViewModelProvider
import app.TestBackend
import app.cyredex.ReceiptHistoryViewModel
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.ReceiptResult
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.LocalDate

/**
 * Receipts through the app's screens and view models (HomeActivity's graph, its Hilt factory)
 * against the backend replacement: card 707138001234567 has receipts of 3, 17 and 41 days ago.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ReceiptJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
    }

    private fun receipt(daysAgo: Long, number: String) =
        ReceiptResult("707138001234567", number, "2", "Diesel", "1.00", "10.00", LocalDate.now().minusDays(daysAgo).toString(), "10:00:00", "Windsor")

    @Test
    fun historyLoadsTheCardsReceipts() {
        val h = FuelHost(R.id.fuelReceiptFragment, "707138001234567", "Truck@2024", "4165550101", receipt(0, "1").receiptToArgs())
        val vm = ViewModelProvider(h.activity)[ReceiptHistoryViewModel::class.java]   // the history screen's view model
        h.until { vm.receiptsState.value != null }
        assertEquals(listOf("398201", "397544", "396110"), vm.receiptsState.value!!.map { it.transactionNumber })
        assertEquals(LocalDate.now().minusDays(3).toString(), vm.receiptsState.value!![0].transactionDate)
        assertEquals(false, vm.isLoading.value)
    }

    @Test
    fun theReceiptScreenAfterFuellingShowsTheReceipt() {
        val r = receipt(0, "400123").copy(transactionTime = "14:05:09")
        val h = FuelHost(R.id.fuelReceiptFragment, "707138001234567", "Truck@2024", "4165550101", r.receiptToArgs())
        h.at(R.id.fuelReceiptFragment)
        fun row(id: Int) = h.view<android.view.View>(id).let { (it as com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelReceiptItemView).valueTv.text.toString() }
        assertEquals("400123", row(R.id.driverToTxNumberView))
        assertEquals("707138001234567", row(R.id.driverToTxCardNumberView))
        assertEquals("2:05 PM", row(R.id.driverToTxTimeView))
    }
}
