package com.brisato.commercial_drivers.android

import com.google.android.gms.maps.MapsInitializer
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.api.ApiService
import app.auth.AuthInterceptor
import app.di.BaseDriverApplication
import app.di.LoginRedirect
import app.di.PushRegistration
import app.di.component
import app.nav.DebugLogger
import app.push.PushRegistrationListener
import app.repository.FuelRepository
import app.settings.AppLogger
import app.startup.AppFlavor
import app.startup.LocalStorage
import app.startup.SecurityInfoReader
import app.storage.StorageKeys
import app.util.SingleLiveEvent
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.brisato.commercial_drivers.android.service.ReceiptResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class DriverApplication : BaseDriverApplication() {

    companion object AppAccessors {
        private const val LOG_TAG = "DriverApplication"

        lateinit var appContext: Context

        @SuppressLint("StaticFieldLeak")
        lateinit var appSettings: AppLogger

        @SuppressLint("StaticFieldLeak")
        var homeActivity: HomeActivity? = null
    }

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    lateinit var fuelRepo: FuelRepository
    lateinit var apiService: ApiService
    lateinit var authInterceptor: AuthInterceptor
    var receiptResult: ReceiptResult? = null
    val receiptLiveData = SingleLiveEvent<ReceiptResult>()

    init {
        // The context is set in the constructor, before onCreate, so code running during startup
        // can already read appContext.
        DriverApplication.appContext = this
    }

    fun logout() {
        DebugLogger.logDebug(LOG_TAG, "onLogout")
        // This runs on GlobalScope's default background dispatcher, not the main-thread scope, so
        // the login screen is posted back to the main looper below.
        GlobalScope.launch {
            fuelRepo.clear()
            DebugLogger.logDebug(LOG_TAG, "onLogout clearFlow")
            val settings = appContext.component()
            // Mark the logout as forced
            val logoutTypeKey = StorageKeys.logoutType
            val editor = LocalStorage.prefs?.edit()
            val valueType: KClass<*> = String::class
            // The stored type is String, so the logout type is written with putString.
            when (valueType) {
                String::class -> editor?.putString(logoutTypeKey.name, "FORCED")
                Int::class -> editor?.putInt(logoutTypeKey.name, "FORCED" as Int)
                Boolean::class -> editor?.putBoolean(logoutTypeKey.name, "FORCED" as Boolean)
                Float::class -> editor?.putFloat(logoutTypeKey.name, "FORCED" as Float)
                Long::class -> editor?.putLong(logoutTypeKey.name, "FORCED" as Long)
                else -> throw IllegalArgumentException("LocalStorage Unsupported data type")
            }
            // apply() writes asynchronously; the flow listener for the key is then given the same
            // value so observers see FORCED without reading prefs again.
            editor?.apply()
            (LocalStorage.listeners[logoutTypeKey.name] as MutableStateFlow<Any?>?)?.value = "FORCED"
            settings.expiryMode.set("FORCED")   // the expiry mode the landing screen reads
            LocalStorage.clear()
            // A login time of 0 means no login has been recorded.
            settings.loginTime.store.set(0L)
            DebugLogger.logDebug(LOG_TAG, "onLogout invalidateAuth")
            DebugLogger.logDebug(LOG_TAG, "onLogout startLoginActivity entry")
            // LoginRedirect is posted to the main looper 100 ms after the storage reset above.
            Handler(Looper.getMainLooper()).postDelayed(LoginRedirect(this@DriverApplication), 100L)
            DebugLogger.logDebug(LOG_TAG, "onLogout startLoginActivity exit")
        }
    }

    override fun onCreate() {
        super.onCreate()

        // The appSettings companion value is assigned first because HomeActivity reads it
        // statically.
        DriverApplication.appSettings = component()
        System.currentTimeMillis()
        // Both lateinit properties must be set by this point, or
        // UninitializedPropertyAccessException is thrown.
        authInterceptor.apiService = apiService

        // Perform startup sequence:
        LocalStorage.prefs = EncryptedSharedPreferences.create(
            "encrypted_shared_prefs_superpass",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            this,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // Must run before the device id block, which reads vendorInfo.
        SecurityInfoReader.loadSecurityInfo(this)
        component().envoyType.store.set(3)
        // Store a device id if none is stored yet
        val deviceIdKey = StorageKeys.deviceId
        val deviceIdType: KClass<*> = String::class
        // A missing key returns the empty default, which leads to an id being generated below.
        val storedDeviceId: String = when (deviceIdType) {
            String::class -> LocalStorage.prefs?.getString(deviceIdKey.name, "") as String
            Int::class -> LocalStorage.prefs?.getInt(deviceIdKey.name, 0) as String
            Boolean::class -> LocalStorage.prefs?.getBoolean(deviceIdKey.name, false) as String
            Float::class -> LocalStorage.prefs?.getFloat(deviceIdKey.name, 0.0f) as String
            Long::class -> LocalStorage.prefs?.getLong(deviceIdKey.name, 0L) as String
            else -> throw IllegalArgumentException("LocalStorage data type")
        }
        // The id is only written when absent, so it stays the same across launches.
        if(storedDeviceId.isEmpty()) {
            val flavor = SecurityInfoReader.vendorInfo.flavor
            // The Mobile flavor uses ANDROID_ID; any other flavor uses the POS serial number as
            // text.
            val storedKey: String? = if(flavor == AppFlavor.Mobile) {
                Settings.Secure.getString(contentResolver,
                    Settings.Secure.ANDROID_ID)
            } else {
                val posSn = SecurityInfoReader.vendorInfo.posInfo.serialNo
                posSn.toString()
            }
            val editor = LocalStorage.prefs?.edit()
            val storedKeyType: KClass<*> = String::class
            when (storedKeyType) {
                String::class -> editor?.putString(deviceIdKey.name, storedKey as String)
                Int::class -> editor?.putInt(deviceIdKey.name, storedKey as Int)
                Boolean::class -> editor?.putBoolean(deviceIdKey.name, storedKey as Boolean)
                Float::class -> editor?.putFloat(deviceIdKey.name, storedKey as Float)
                Long::class -> editor?.putLong(deviceIdKey.name, storedKey as Long)
                else -> throw IllegalArgumentException("LocalStorage Unsupported data type")
            }
            editor?.apply()
            (LocalStorage.listeners[deviceIdKey.name] as MutableStateFlow<Any?>?)?.value = storedKey
        }
        val saleIdKey = StorageKeys.saleId
        val saleIdType: KClass<*> = String::class
        val storedSALEID: String = when (saleIdType) {
            String::class -> LocalStorage.prefs?.getString(saleIdKey.name, "") as String
            Int::class -> LocalStorage.prefs?.getInt(saleIdKey.name, 0) as String
            Boolean::class -> LocalStorage.prefs?.getBoolean(saleIdKey.name, false) as String
            Float::class -> LocalStorage.prefs?.getFloat(saleIdKey.name, 0.0f) as String
            Long::class -> LocalStorage.prefs?.getLong(saleIdKey.name, 0L) as String
            else -> throw IllegalArgumentException("LocalStorage data type")
        }
        DebugLogger.logDebug(LOG_TAG, "onCreate SALEID = $storedSALEID")

        // Firebase must be initialised before FirebaseMessaging.getInstance() below.
        FirebaseApp.initializeApp(this)
        synchronized(MapsInitializer::class.java) { MapsInitializer.initialize(this) }
        val pushRegistration = PushRegistration()
        // The token arrives asynchronously; PushRegistrationListener handles the completed task.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(PushRegistrationListener(pushRegistration))
    }

}
