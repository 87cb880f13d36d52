package app.fuel

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProvider
import app.cyredex.ReceiptHistoryViewModel
import app.TestBackend
import app.profile.ProfileHost
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.ReceiptResult
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelReceiptItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Receipts through the app's screens in HomeActivity after login (profile → transaction history →
 * receipt; the receipt screen after fuelling) against the backend replacement: card 707138001234567
 * has receipts of 3, 17 and 41 days ago.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the shared receipt is drawn into a bitmap
@Config(qualifiers = "w400dp-h2000dp")
class ReceiptJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()

        private val today = LocalDate.now()
        private fun date(daysAgo: Long) = today.minusDays(daysAgo).format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))
    }

    /**
     * Profile tab → transaction history, then the receipt [tx] of the history's view model opened the
     * way a tapped row opens it (ReceiptClickNavigator's action and arguments).
     */
    private fun receiptFromHistory(tx: String) = ProfileHost().apply {
        click("transaction_history"); at(R.id.fuelTXHistoryFragment)
        val vm = ViewModelProvider(fragment)[ReceiptHistoryViewModel::class.java]
        until { vm.receiptsState.value != null }
        nav.navigate(R.id.action_fuelTXHistoryFragment_to_cyreDexReceiptFragment, vm.receiptsState.value!!.first { it.transactionNumber == tx }.receiptToArgs(true))
        at(R.id.cyreDexReceiptFragment)
        until { screen.tagged("timeValueText").isNotEmpty() }
    }

    /** The SEND intent of the share chooser the app started (idling with [until]), once the receipt image went to MediaStore as a JPEG. */
    private fun shared(app: Application, until: (() -> Boolean) -> Unit): Intent {
        var chooser: Intent? = null
        until { chooser = chooser ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }; chooser != null }
        val insert = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("image/jpeg", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        return chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.also {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals("image/*", it.type)
            assertTrue(it.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString().startsWith(insert.uri.toString() + "/"))
        }
    }

    @Test
    fun aReceiptOfTheHistoryShowsItsDetail() {
        val h = receiptFromHistory("398201")
        assertEquals(listOf("707138001234567", "398201", "4", "Diesel", "412.30", date(3), "2:22 PM"),
            listOf("cardNo", "transactionNo", "pumpNo", "product", "qtyLtr", "date", "time").map { h.screen.text(it + "ValueText") })
    }

    @Test
    fun shareWritesTheReceiptImageAndOpensTheChooser() {
        val h = receiptFromHistory("397544")
        h.click("shareButton")
        shared(h.app, h::until)
    }

    @Test
    fun theReceiptScreenAfterFuellingShowsTheReceiptAndShares() {
        val r = ReceiptResult("707138001234567", "400123", "2", "Diesel", "1.00", "10.00", today.toString(), "14:05:09", "Windsor")
        val f = FuelHost(R.id.fuelReceiptFragment, "707138001234567", "Truck@2024", "4165550101", r.receiptToArgs())
        f.at(R.id.fuelReceiptFragment)
        fun row(id: Int) = f.view<FuelReceiptItemView>(id).valueTv.text.toString()
        assertEquals(listOf("400123", "707138001234567", "2", "Diesel", "10.00", date(0), "2:05 PM"),
            listOf(R.id.driverToTxNumberView, R.id.driverToTxCardNumberView, R.id.driverToTxPumpNumberView, R.id.driverToTxProductView,
                R.id.driverToTxQtyLtrView, R.id.driverToTxDateView, R.id.driverToTxTimeView).map(::row))
        f.click(R.id.detailShareButton)
        shared(f.app, f::until)
    }
}
