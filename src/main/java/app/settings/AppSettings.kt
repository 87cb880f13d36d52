package app.settings

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One app setting: kept in a flow and, once the app's settings store is open, in its preferences
 * under [key]. Callers reach it as value or get()/set().
 */
class Setting<T>(val key: String, private val default: T, private val prefs: () -> SharedPreferences?) {
    val flow = MutableStateFlow(load(key) ?: default)
    var entry: Any? = null

    var value: T
        get() = flow.value
        set(v) {
            flow.value = v
            prefs()?.edit()?.apply {
                when (v) {
                    is Long -> putLong(key, v); is Int -> putInt(key, v)
                    is Boolean -> putBoolean(key, v); else -> putString(key, v?.toString())
                }
            }?.apply()
        }

    fun get(): T = value
    fun set(v: T) { value = v }

    @Suppress("UNCHECKED_CAST")
    fun load(key: String): T? {
        val p = prefs() ?: return null
        if (!p.contains(key)) return null
        return when (default) {
            is Long -> p.getLong(key, default); is Int -> p.getInt(key, default)
            is Boolean -> p.getBoolean(key, default); else -> p.getString(key, null)
        } as T?
    }
}

/**
 * The app's settings (session times, sign-in name, fuel sale state), one instance per process,
 * stored in the "app_settings" preferences.
 */
class AppSettings(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    private fun <T> setting(key: String, default: T) = Setting(key, default) { prefs }

    val loginTime = setting("loginTime", 0L)
    val envoyType = setting("envoyType", 0)
    val nextSyncTime = setting("nextSyncTime", 0L)
    /** When the access token expires, in epoch milliseconds. */
    val accessTokenExpiration = setting("accessTokenExpiration", 0L)
    /** FORCED after a forced logout, "" otherwise. */
    val expiryMode = setting("expiryMode", "")
    val softExpiry = setting("softExpiry", 0L)
    val hardExpiry = setting("hardExpiry", 0L)
    val displayName = setting("displayName", "")
    val mobilePhone = setting("mobilePhone", "")

    /** The pump prompt of the current sale ("ODOMETER", "MISCELLANEOUS", both or "NONE"). */
    val salePrompts = setting("salePrompts", "")
    val pumpNumber = setting("pumpNumber", "")
    /** Set when a pump number was sent and the authorization is awaited. */
    val authorizationPending = setting("authorizationPending", false)
    val badgeLabel = setting("badgeLabel", "")

    /** Records the signed-in user's name as the display name. */
    fun setDisplayName(username: String?) = displayName.set(username.orEmpty())
}
