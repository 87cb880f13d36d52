package app.fuel

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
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
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * Receipts through the app's screens in HomeActivity after login (profile → transaction history →
 * receipt; the receipt screen after fuelling) against the backend replacement: card 707138001234567
 * has receipts of 3, 17, 41 and 91 days ago and one dated tomorrow.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the shared receipt is drawn into a bitmap
@Config(qualifiers = "w400dp-h2000dp")
class ReceiptJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()

        private val today = LocalDate.now()
        private val dateFormat = DateTimeFormatter.ofPattern("MMMM d, yyyy")
        private fun date(daysAgo: Long) = today.minusDays(daysAgo).format(dateFormat)
    }

    /** Profile tab → transaction history, then a tap on the row of the receipt of [daysAgo]. */
    private fun receiptFromHistory(daysAgo: Long) = ProfileHost().apply {
        click("transaction_history"); at(R.id.fuelTXHistoryFragment)
        until { date(daysAgo) in screen.texts }
        generateSequence(screen.nodes.first { ComposeTree.textOf(it) == date(daysAgo) }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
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

    /**
     * The history lists the months of the last 90 days, this month first, each with its receipts
     * (date, product, place, litres; newest first, the backend's list reversed) or, when it has none,
     * the empty-month line; the receipts of 91 days ago and of tomorrow are left out.
     */
    @Test
    fun historyGroupsTheLast90DaysByMonth() {
        val h = ProfileHost()
        h.click("transaction_history"); h.at(R.id.fuelTXHistoryFragment)
        h.until { date(3) in h.screen.texts }
        val kept = listOf(3L, 17L, 41L).map(today::minusDays)
        val expected = generateSequence(today.minusDays(90)) { it.plusDays(1) }.takeWhile { !it.isAfter(today) }
            .map(YearMonth::from).distinct().toList().reversed().flatMap { m ->
                listOf(if (m == YearMonth.from(today)) "THIS MONTH" else m.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH).uppercase()) +
                    kept.filter { YearMonth.from(it) == m }.map { it.format(dateFormat) }.ifEmpty { listOf("No receipts yet") }
            }
        val texts = h.screen.texts
        assertEquals(expected, texts.filter { it == "No receipts yet" || it.matches(Regex("[A-Z ]+|\\w+ \\d+, \\d{4}")) })
        assertEquals(listOf(date(3), "Diesel", "8155 Esquesing Line, Milton, Ontario", "412.30L"), texts.dropWhile { it != date(3) }.take(4))
    }

    @Test
    fun aReceiptOfTheHistoryShowsItsDetail() {
        val h = receiptFromHistory(3)
        assertEquals(listOf("707138001234567", "398201", "4", "Diesel", "412.30", date(3), "12:22 PM"),   // 12:22:10, after noon
            listOf("cardNo", "transactionNo", "pumpNo", "product", "qtyLtr", "date", "time").map { h.screen.text(it + "ValueText") })
    }

    @Test
    fun shareWritesTheReceiptImageAndOpensTheChooser() {
        val h = receiptFromHistory(17)
        h.click("shareButton")
        shared(h.app, h::until)
    }

    @Test
    fun theReceiptScreenAfterFuellingShowsTheReceiptAndShares() {
        val r = ReceiptResult("707138001234567", "400123", "2", "Diesel", "1.00", "10.00", today.toString(), "12:05:09", "Windsor")
        val f = FuelHost(R.id.fuelReceiptFragment, "707138001234567", "Truck@2024", "4165550101", r.receiptToArgs())
        f.at(R.id.fuelReceiptFragment)
        fun row(id: Int) = f.view<FuelReceiptItemView>(id).valueTv.text.toString()
        assertEquals(listOf("400123", "707138001234567", "2", "Diesel", "10.00", date(0), "12:05 PM"),
            listOf(R.id.driverToTxNumberView, R.id.driverToTxCardNumberView, R.id.driverToTxPumpNumberView, R.id.driverToTxProductView,
                R.id.driverToTxQtyLtrView, R.id.driverToTxDateView, R.id.driverToTxTimeView).map(::row))
        f.click(R.id.detailShareButton)
        shared(f.app, f::until)
    }
}
