/*
 * Drives the fuel purchase flow end to end through FuelHost: each test logs in a card, opens the
 * PIN screen with a station selected, types into the real views, clicks and waits for the
 * navigation destination. Pump results are triggered through the backend's control endpoint and
 * delivered as pushes, after which the notification, the receipt on the application and the
 * following screens are checked. The sale is kept in local storage under a sale id, which the
 * resume test reads and overwrites.
 */
package app.fuel

import android.os.Bundle
import android.view.View
import com.brisato.commercial_drivers.android.push.PushService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import androidx.appcompat.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import host.FirebaseStandIn
import org.robolectric.Shadows.shadowOf
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelReceiptItemView
import app.TestBackend
import app.fuel.receipt.FuelViewModel
import com.brisato.commercial_drivers.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * Buying fuel at a pump and resuming a sale, through the real fuel screens and view models against
 * the backend replacement (card prompts: 707138001234567 NONE, 707138002345678 ODOMETER,
 * 707138003456789 MISCELLANEOUS).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FuelJobTest {
    /**
     * The backend is started once for the whole class, before any FuelHost logs in.
     */
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
    }

    /**
     * Waits until the submit button is enabled, which the no-station test shows does not happen
     * without a selected station; every flow test but that one starts from here.
     */
    private fun pinScreen(card: String, password: String, phone: String) =
        FuelHost(R.id.fuelPromptPINFragment, card, password, phone).also { it.until { it.view<View>(R.id.button).isEnabled } }

    @Test
    fun buyFuelWithTheOdometerPrompt() {
        val h = pinScreen("707138002345678", "Diesel#2024", "9055550102")
        assertTrue(h.text(R.id.fragment_fuel_prompt_title).startsWith("4345 County Road 42"))   // the selected station
        h.type(R.id.pin_number_input, "2345"); h.click(R.id.button)
        h.at(R.id.fuelPromptManualOdoFragment)
        assertEquals(View.GONE, h.view<View>(R.id.fragment_fuel_prompt_misc_number_layout).visibility)
        h.type(R.id.fragment_fuel_prompt_odo_edit_text, "125000"); h.click(R.id.button)
        h.at(R.id.fuelPromptPumpNoFragment)
        h.type(R.id.pump_number_input, "3"); h.click(R.id.button)
        h.at(R.id.fuelPromptFuellingFragment)
        // Read right after the fuelling screen is reached, so the id belongs to the sale this flow
        // just started; the pump control below needs it to pick the sale.
        val saleId = FuelViewModel.loadSaleId()
        h.idle(800)                                           // authorizing, then the authorized header
        // idle runs the main looper's clock, so the 800 ms and 1200 ms waits cover delayed view
        // changes; these visibility checks depend on that timing.
        assertTrue(h.view<View>(R.id.fuelling_header).isShown)
        assertEquals("Pump 3 authorized", h.view<View>(R.id.fuelling_header).findViewById<android.widget.TextView>(R.id.status_text).text.toString())
        h.idle(1200)                                          // then the fuelling content
        assertTrue(h.view<View>(R.id.content).isShown)

        // The pump finishes; its CALLBACK push arrives (Firebase stand-in → PushService): a notification.
        FuelHost.pump("finish", saleId)
        // Exactly one pending push is expected; after it is delivered the application's
        // receiptResult must be set and a single notification posted.
        assertEquals(1, FirebaseStandIn.deliverPending(h.app))
        // Captured before the screens are walked so its transaction number and litres can be
        // compared with the receipt rows at the end.
        val receipt = h.app.receiptResult!!
        val notification = shadowOf(h.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Fuelling complete", notification.extras.getString(Notification.EXTRA_TITLE))
        h.at(R.id.fuelPromptRemoveNozzleFragment)
        h.click(R.id.button)
        h.at(R.id.fuelPromptTransactionSuccessFragment)
        assertEquals("Thank you!", h.text(R.id.done_title))
        h.click(R.id.button)
        h.at(R.id.fuelReceiptFragment)
        assertEquals("Fuelling at pump 3 complete", h.text(R.id.detailBodyTitle))
        fun row(id: Int) = h.view<FuelReceiptItemView>(id).valueTv.text.toString()
        assertEquals("707138002345678", row(R.id.driverToTxCardNumberView))
        assertEquals(receipt.transactionNumber, row(R.id.driverToTxNumberView))
        assertEquals(receipt.quantityInLiters, row(R.id.driverToTxQtyLtrView))
    }

    @Test
    fun aFailedSaleEndsOnTheErrorScreen() {
        val h = pinScreen("707138001234567", "Truck@2024", "4165550101")
        h.type(R.id.pin_number_input, "1234"); h.click(R.id.button)
        h.at(R.id.fuelPromptPumpNoFragment)                  // card without prompts: straight to the pump
        h.type(R.id.pump_number_input, "5"); h.click(R.id.button)
        h.at(R.id.fuelPromptFuellingFragment)
        // The message holds a title and a body split at the colon, which the error screen shows as
        // its title and text below.
        FuelHost.pump("fail", FuelViewModel.loadSaleId(), "Pump error:The pump could not be started.")
        FirebaseStandIn.deliverPending(h.app)
        h.at(R.id.fuelPromptRemoveNozzleFragment); h.click(R.id.button)
        h.at(R.id.fuelPromptTransactionSuccessFragment)
        // A failed sale reuses the transaction result screen with the error title, the message and
        // a retry label.
        assertEquals("Pump error", h.text(R.id.done_title))
        assertEquals("The pump could not be started.", h.text(R.id.text))
        assertEquals("Try again", h.text(R.id.button))
    }

    @Test
    fun aFinishedPushWithoutItsQuantityStillGivesTheReceipt() {
        val h = pinScreen("707138001234567", "Truck@2024", "4165550101")
        // A CALLBACK push with FINISHED status but no quantity field, built by hand and handed
        // straight to a new PushService without a pump or Firebase delivery.
        val push = Bundle().apply { putString("type", "CALLBACK"); putString("status", "FINISHED"); putString("pumpNumber", "5") }
        Robolectric.buildService(PushService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        assertEquals("5", h.app.receiptResult!!.pumpNumber)
        // A missing quantity becomes an empty string rather than null, and a receipt is still
        // produced.
        assertEquals("", h.app.receiptResult!!.quantityInLiters)
    }

    @Test
    fun pinRulesAndErrors() {
        val h = pinScreen("707138001234567", "Truck@2024", "4165550101")
        h.type(R.id.pin_number_input, "12")                  // under four digits: inline rule, no request
        assertEquals("PIN must be 4 digits", h.text(R.id.error_message))
        h.click(R.id.button)
        assertEquals(R.id.fuelPromptPINFragment, h.nav.currentDestination?.id)
        h.type(R.id.pin_number_input, "9999"); h.click(R.id.button)   // wrong PIN: inline incorrect value
        // Waits with until because this error comes back from a backend request, unlike the
        // short-PIN message.
        h.until { h.view<View>(R.id.error_container).isShown && h.text(R.id.error_message) == "Incorrect value" }
        assertEquals(R.id.fuelPromptPINFragment, h.nav.currentDestination?.id)
        // Only the shadowed network capabilities change; the dialog shows the screen checks
        // connectivity before sending.
        h.online(false)                                       // offline: a dialog, no request
        h.type(R.id.pin_number_input, "1234"); h.click(R.id.button)
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        assertEquals(R.id.fuelPromptPINFragment, h.nav.currentDestination?.id)
    }

    @Test
    fun noStationSelectedKeepsTheSubmitButtonOff() {
        // Built directly instead of through pinScreen, whose wait for an enabled button would time
        // out here.
        val h = FuelHost(R.id.fuelPromptPINFragment, "707138001234567", "Truck@2024", "4165550101", stationId = null)
        h.at(R.id.fuelPromptPINFragment)
        // Extra looper time gives a late enable the chance to happen before the button is checked.
        h.idle(500)
        assertFalse(h.view<View>(R.id.button).isEnabled)
    }

    @Test
    fun odometerAndMiscellaneousRules() {
        val h = pinScreen("707138002345678", "Diesel#2024", "9055550102")
        h.type(R.id.pin_number_input, "2345"); h.click(R.id.button)
        h.at(R.id.fuelPromptManualOdoFragment)
        h.click(R.id.button)                                   // empty odometer: inline error
        assertEquals("Enter the odometer reading",
            h.view<com.google.android.material.textfield.TextInputLayout>(R.id.fragment_fuel_prompt_odo_layout).helperText)
        // A reading of 0 passes the inline check but is refused by the backend, so the test waits
        // for the dialog.
        h.type(R.id.fragment_fuel_prompt_odo_edit_text, "0"); h.click(R.id.button)   // the backend refuses it: dialog, stay
        h.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(R.id.fuelPromptManualOdoFragment, h.nav.currentDestination?.id)

        // A second FuelHost with the miscellaneous-prompt card, reaching the same prompt screen as
        // the odometer card but with the odometer field hidden.
        val m = pinScreen("707138003456789", "Haul!Road24", "5145550103")
        m.type(R.id.pin_number_input, "3456"); m.click(R.id.button)
        m.at(R.id.fuelPromptManualOdoFragment)
        assertEquals(View.GONE, m.view<View>(R.id.fragment_fuel_prompt_odo_layout).visibility)
        // The hyphen breaks the letters-and-digits rule, so the screen stays; AB12 below passes.
        m.type(R.id.fragment_fuel_prompt_misc_number_edit_text, "AB-1"); m.click(R.id.button)
        assertEquals("Only letters and digits are allowed",
            m.view<com.google.android.material.textfield.TextInputLayout>(R.id.fragment_fuel_prompt_misc_number_layout).helperText)
        m.type(R.id.fragment_fuel_prompt_misc_number_edit_text, "AB12"); m.click(R.id.button)
        m.at(R.id.fuelPromptPumpNoFragment)
        m.click(R.id.button)                                   // empty pump number: inline message
        assertEquals("Enter a valid pump number", m.text(R.id.error_message))
    }

    @Test
    fun reopeningThePinScreenResumesTheStoredSale() {
        val h = pinScreen("707138001234567", "Truck@2024", "4165550101")
        h.type(R.id.pin_number_input, "1234"); h.click(R.id.button)
        h.at(R.id.fuelPromptPumpNoFragment)
        h.nav.navigate(R.id.fuelPromptPINFragment)           // sale waiting for its pump: back to the pump number
        h.at(R.id.fuelPromptPumpNoFragment)
        h.type(R.id.pump_number_input, "7"); h.click(R.id.button)
        h.at(R.id.fuelPromptFuellingFragment)
        h.nav.navigate(R.id.fuelPromptPINFragment)           // AUTHORIZATION: back to fuelling
        h.at(R.id.fuelPromptFuellingFragment)
        val saleId = FuelViewModel.loadSaleId()
        // The sale is finished at the pump but no push is delivered, so only the reopened PIN
        // screen can notice that it completed.
        FuelHost.pump("finish", saleId)
        h.nav.navigate(R.id.fuelPromptPINFragment)           // COMPLETED: the sale is cleared, a new PIN screen
        h.until { FuelViewModel.loadSaleId().isEmpty() }
        h.at(R.id.fuelPromptPINFragment)
        app.startup.LocalStorage.set(app.storage.StorageKeys.saleId, "424242")   // unknown sale: cleared, form shown
        // The self action re-creates the PIN screen while it is already the current destination;
        // the wait then needs both the cleared id and a visible form.
        h.nav.navigate(R.id.action_fuelPromptPINFragment_self)
        h.until { FuelViewModel.loadSaleId().isEmpty() && h.view<View>(R.id.main_scroll_view).isShown }
    }
}
