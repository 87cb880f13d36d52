/*
 * Handles Firebase push messages according to their "type" data field. A tablet signup shows a
 * notification and starts vendor authentication on the application's scope. A signout shows a
 * notification and logs out. A fuelling callback turns a FAILED or FINISHED status into a
 * ReceiptResult, which is stored on the application and posted to its LiveData; fuelRepo is then
 * cleared and analytics events are logged. The notification manager is looked up once per service
 * instance, and any other type or status produces only debug logging.
 */
package com.brisato.commercial_drivers.android.push

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.service.ReceiptResult
import com.brisato.commercial_drivers.android.service.TabletVendorAuthenticationRequest

import app.nav.DebugLogger

import app.util.FuelNotifier.showFuelNotification
import com.brisato.commercial_drivers.android.authenticateTabletVendor

import kotlinx.coroutines.launch

import com.google.firebase.messaging.RemoteMessage

import java.time.LocalTime

class PushService : FirebaseMessagingService() {
   /**
    * Resolved on first access rather than at construction, since getSystemService needs the
    * service's base context to be attached.
    */
   val notificationManagerLazy = lazy { getSystemService(NOTIFICATION_SERVICE) as NotificationManager }

   override fun onMessageReceived(remoteMessage: RemoteMessage) {
      // Copies the message's data into an Intent so the fields are read back through intent.extras
      // as a Bundle.
      val intent = Intent().apply { putExtras(remoteMessage.bundle) }

      DebugLogger.logDebug("PushService", "RemoteMessage = $remoteMessage")
      val bundle = intent.extras
      // With no extras there is no type to dispatch on, so the message is ignored.
      if (bundle == null) return
      // A missing type becomes "", which matches no branch, so the message is only logged.
      val type = bundle.getString("type") ?: ""
      DebugLogger.logDebug("PushService", "Push Service: type = $type")

      when (type) {
         "TABLET_SIGNUP" -> {
            notificationManagerLazy.value.showFuelNotification(
               this,
               bundle.getString("gcm.notification.title", ""),
               bundle.getString("gcm.notification.body", ""),
            )
            // Each field falls back to "" when absent, so a request is built even from partial
            // data.
            val cardNumber = bundle.getString("cardNumber", "")
            val verificationCode = bundle.getString("verificationCode", "")
            val driverNo = bundle.getString("driverNo", "")
            val serialNo = bundle.getString("serialNo", "")
            val vehicleNo = bundle.getString("vehicleNo", "")
            // Authentication runs in a coroutine on the application's scope, so this method
            // returns without waiting for it.
            val request = TabletVendorAuthenticationRequest(
               driverNo,
               serialNo,
               vehicleNo,
               cardNumber,
               verificationCode,
            )
            (application as DriverApplication).scope.launch {
               (application as DriverApplication).authenticateTabletVendor(request)
            }
         }
         "SIGNOUT" -> {
            // The message is only logged; the notification text comes from the gcm.notification
            // fields.
            val messageString = bundle.getString("message")
            DebugLogger.logDebug("PushService", "Push Service: message = ${messageString ?: ""}")
            // The notification is shown before logout runs.
            notificationManagerLazy.value.showFuelNotification(
               this,
               bundle.getString("gcm.notification.title", ""),
               bundle.getString("gcm.notification.body", ""),
            )
            // Initiate logout
            (application as DriverApplication).logout()
         }
         "CALLBACK" -> {
            val status = bundle.getString("status", "").toString()
            // Only an exact "FAILED" or "FINISHED" is handled; any other status, including the ""
            // default, does nothing.
            when {
               status.contentEquals("FAILED") -> {
                  DebugLogger.logDebug("PushService", "Fuelling CALLBACK: FAILED")
                  val errorMessage = bundle.getString("errorMessage", "")
                  // A failure receipt has "" in all nine transaction fields and carries only the
                  // error message in the last position, where a finished receipt passes null.
                  val receipt = ReceiptResult("", "", "", "", "", "", "", "", "", errorMessage)
                  (application as DriverApplication).receiptResult = receipt
                  (application as DriverApplication).receiptLiveData.postValue(receipt)
                  (application as DriverApplication).fuelRepo.clear()
                  (application as DriverApplication).apply {
                     // The failure event carries no parameters.
                     FirebaseAnalytics.getInstance(this)
                        .logEvent("FuellingSTxFailure", null)
                  }
               }

               status.contentEquals("FINISHED") -> {
                  DebugLogger.logDebug("PushService", "Fuelling CALLBACK: FINISHED")
                  notificationManagerLazy.value.showFuelNotification(
                     this,
                     bundle.getString("gcm.notification.title", ""),
                     bundle.getString("gcm.notification.body", ""),
                  )
                  val pumpNumber = bundle.getString("pumpNumber", "")
                  val cardNumber = bundle.getString("cardNumber", "")
                  val quantityInLiters = bundle.getString("quantityInLiters", "")
                  val totalAmount = bundle.getString("totalAmount", "")
                  val product = bundle.getString("product", "")
                  val stationLocation = bundle.getString("stationLocation", "")
                  bundle.getString("saleId", "")
                  val referenceNumber = bundle.getString("transactionNumber", "")
                  val transactionDate = bundle.getString("transactionDate", "")
                  // The time is the device's local time when the push arrives, not a value from
                  // the message, for example "14:05:32.123".
                  val transactionTime = LocalTime.now().toString()

                  // The arguments are in a different order from the reads above; transactionNumber
                  // is passed as the reference number. Each position must match the ReceiptResult
                  // constructor.
                  val receipt = ReceiptResult(
                     cardNumber,
                     referenceNumber,
                     pumpNumber,
                     product,
                     totalAmount,
                     quantityInLiters,
                     transactionDate,
                     transactionTime,
                     stationLocation,
                     null,
                  )
                  (application as DriverApplication).receiptResult = receipt
                  (application as DriverApplication).receiptLiveData.postValue(receipt)
                  (application as DriverApplication).fuelRepo.clear()
                  (application as DriverApplication).apply {
                     FirebaseAnalytics.getInstance(this)
                        .logEvent("FuellingTxSuccess", null)
                     val qty = receipt.quantityInLiters
                     val prod = receipt.product
                     val total = receipt.totalAmount
                     // Product and Total are sent as raw strings; only the quantity is parsed into
                     // a number.
                     FirebaseAnalytics.getInstance(this)
                        .logEvent(
                           "FuellingRevenue",
                           Bundle().apply {
                              // A missing or non-numeric quantity ("") is left out of the event.
                              qty.toDoubleOrNull()?.let { putFloat("QuantityInLitres", it.toFloat()) }
                              putString("Product", prod)
                              putString("Total", total)
                           }
                        )
                  }
               }
            }

         }
      }
   }

   companion object {
      const val ZERO = 0
   }
}
