/*
 * Submits the chosen pump number for the saved sale, together with a station id read from local
 * storage, then reports the outcome on mutableAuthorizationCode. Before the request it records the
 * pump number, the badge label and a pending authorization flag in app settings. A success saves
 * the returned sale id and yields the action to the fuelling screen. Critical or terminal failures
 * cancel the pending fuel, clear the saved sale id and yield -1 with a full screen error. Other
 * failures yield 0 with an error in the default display.
 */
package app.fuel.receipt

import app.result.Result as ApiResult
import apierrors.ErrorCode
import app.error.ErrorDisplay
import app.error.ErrorInfo
import app.storage.StorageKeys
import app.startup.LocalStorage
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.service.PumpNoResult
import kotlin.reflect.KClass
import com.brisato.commercial_drivers.android.R

class PumpStatusCoroutine(
    private val viewModel: FuelViewModel,
    private val pumpNumber: String
  ) {
      suspend operator fun invoke() {
          // The values are set before the request, so they stay set even if it fails. The badge
          // label is the pump number the fuelling header shows once.
          DriverApplication.appSettings.pumpNumber.value = pumpNumber
          DriverApplication.appSettings.badgeLabel.value = pumpNumber
          DriverApplication.appSettings.authorizationPending.value = true
          // The stored value is read according to the requested type
          val reference: KClass<*> = String::class
          val stationIdKey = StorageKeys.pnToken
          val stationId = if (reference == String::class) {
              LocalStorage.prefs?.getString(stationIdKey.name, "") as String
          } else if (reference == Int::class) {
              LocalStorage.prefs?.getInt(stationIdKey.name, 0) as String
          } else if (reference == Boolean::class) {
              LocalStorage.prefs?.getBoolean(stationIdKey.name, false) as String
          } else if (reference == Float::class) {
              LocalStorage.prefs?.getFloat(stationIdKey.name, 0.0f) as String
          } else if (reference == Long::class) {
              LocalStorage.prefs?.getLong(stationIdKey.name, 0L) as String
          } else {
              throw IllegalArgumentException("LocalStorage data type")
          }
          // An empty pump number is sent as 0, so "" gives 0 and "7" gives 7. Non-numeric text
          // throws NumberFormatException, after the settings above are already written.
          val pumpNumberInt = pumpNumber.ifEmpty { "0" }.toInt()
          val saleId = FuelViewModel.loadSaleId()

          var errorInfo: ErrorInfo? = null
          val resultCode = when (val result = viewModel.fuelRepository.submitPumpNumber(saleId,
              pumpNumberInt, stationId)
          ) {
              is ApiResult.Success<*> -> {
                  (result.value as PumpNoResult).run {
                      cardNumber
                      FuelViewModel.saveSaleId(this.saleId)
                  }
                  R.id.action_fuelPromptPumpNoFragment_to_fuelPromptFuellingFragment
              }
              is ApiResult.Failure -> {
                  val error = result.errorCode
                  val details = result.errorInfo
                  if (error is ErrorCode.Critical || error == ErrorCode.Terminal) {
                      viewModel.cancelPendingFuel()
                      viewModel.clearSavedSaleId()
                      errorInfo = ErrorInfo(message = details.message, displayType = ErrorDisplay.FULL_SCREEN)
                      -1
                  } else {
                      errorInfo = ErrorInfo(message = details.message)
                      0
                  }
              }
          }

          // authorizationPending is not reset here on any path. The code is published before the
          // error info.
          viewModel.mutableAuthorizationCode.setValue(resultCode)
          if (errorInfo != null) {
              viewModel.mutableErrorInfo.setValue(errorInfo)
          }
      }
  }
