package app.fuel.receipt

import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.viewModelScope
import app.errors.ResultViewModel
import app.repository.FuelRepository
import app.startup.LocalStorage
import app.storage.StorageKeys
import app.util.SingleLiveEvent
import com.brisato.commercial_drivers.android.DriverApplication

/**
 * Each mutable event and its read name are the same SingleLiveEvent instance, so writers and
 * observers share one stream.
 */
class FuelViewModel(val fuelRepository: FuelRepository) : ResultViewModel() {

    val mutablePromptCode = SingleLiveEvent<Int>()
    val promptCode = mutablePromptCode

    val mutableScreenChange = SingleLiveEvent<ScreenChange>()
    val screenChange = mutableScreenChange

    val mutableErrorCode = SingleLiveEvent<Int>()
    val errorCode = mutableErrorCode

    val mutableAuthorizationCode = SingleLiveEvent<Int>()
    val authorizationCode = mutableAuthorizationCode

    val mutableConfirmCode = SingleLiveEvent<Int>()
    val confirmCode = mutableConfirmCode

    val mutableCompletionCode = SingleLiveEvent<Int>()
    val completionCode = mutableCompletionCode

    /**
     * Set by the flow updaters from the server's sale id, and may differ from the value passed to
     * fetchLastFlow.
     */
    var pendingSaleId: String? = null

    var cardNumber: String? = null

    /** The sale id the PIN step returned (shown with the entity id on the fuelling screen in test mode). */
    var currentSaleId: String? = null

    /** The messages of failed sale steps: the stream FormFragment shows (results). */
    val mutableErrorInfo get() = results

    /** The resume step's screen action (LastFlowUpdater posts to it). */
    val pinPromptState get() = mutableConfirmCode

    /** The completion check's result (CompletedFlowUpdater posts to it). */
    val saleStatus get() = mutableCompletionCode

    /** Checks whether the stored sale has completed; posts the result to completionCode. */
    suspend fun checkSaleCompletion() = CompletedFlowUpdater(this)(viewModelScope)

    /** Sends the pump number of the sale; posts the result to authorizationCode. */
    suspend fun checkActivePump(pumpNumber: String) = PumpStatusCoroutine(this, pumpNumber)()

    /** True when the device has a usable network (Wi-Fi, cellular or Ethernet). */
    fun isConnected(): Boolean {
        val manager = DriverApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    fun clearSavedSaleId() {
        DriverApplication.AppAccessors.appSettings.salePrompts.set("")
    }

    /**
     * Clears only the repository sale. Callers clear the saved id separately.
     */
    fun cancelPendingFuel() {
        fuelRepository.clearSale()
    }

    companion object {
        /** The stored sale id ("" when none). */
        fun lastSaleId(): String = loadSaleId()

        /**
         * Reads the saved sale id from local storage; the storage read is
         * typed by value class, here always a String.
         */
        fun loadSaleId(): String {
            // The type is fixed to String, so only the String branch ever runs.
            val type = String::class
            val key = StorageKeys.saleId
            val value: Any? = when (type) {
                // A missing key reads as an empty string. If prefs is null, value is null and the
                // cast to String throws.
                String::class -> LocalStorage.prefs?.getString(key.a, "")
                Int::class -> LocalStorage.prefs?.getInt(key.a, 0)
                Boolean::class -> LocalStorage.prefs?.getBoolean(key.a, false)
                Float::class -> LocalStorage.prefs?.getFloat(key.a, 0.0f)
                Long::class -> LocalStorage.prefs?.getLong(key.a, 0L)
                else -> throw IllegalArgumentException("LocalStorage data type")
            }
            return value as String
        }

        /** Persists [saleId] to local storage and updates its observed value. */
        fun saveSaleId(saleId: String?) {
            val editor = LocalStorage.prefs?.edit()
            val type = String::class
            val key = StorageKeys.saleId
            when (type) {
                // A null saleId throws on the cast before anything is written or observed.
                String::class -> editor?.putString(key.a, saleId as String)
                Int::class -> editor?.putInt(key.a, saleId as Int)
                Boolean::class -> editor?.putBoolean(key.a, saleId as Boolean)
                Float::class -> editor?.putFloat(key.a, saleId as Float)
                Long::class -> editor?.putLong(key.a, saleId as Long)
                else -> throw IllegalArgumentException("LocalStorage Unsupported data type")
            }
            // apply() persists asynchronously. The observed value below changes at once, before
            // the disk write.
            editor?.apply()
            @Suppress("UNCHECKED_CAST")
            (LocalStorage.liveValues[key.a] as MutableStateFlow<Any?>?)?.value = saleId
        }
    }
}
