package app.startup

import android.content.SharedPreferences
import app.storage.StorageKeys
import kotlinx.coroutines.flow.MutableStateFlow

object LocalStorage {
    /** One flow per stored key, created on first use by get/set; observers collect these. */
    val listeners = mutableMapOf<String, MutableStateFlow<Any?>>()
    val liveValues get() = listeners
    val flows get() = listeners
    val stateFlows get() = listeners
    val valueFlows get() = listeners
    val observables get() = listeners

    var prefs: SharedPreferences? = null
    var preferences: SharedPreferences?
        get() = prefs
        set(value) { prefs = value }
    var sharedPreferences: SharedPreferences?
        get() = prefs
        set(value) { prefs = value }

    /** The stored string of the key ("" when absent). */
    fun get(key: StorageKeys): String = prefs?.getString(key.name, "") ?: ""

    /** Stores the string and hands it to the key's flow. */
    fun set(key: StorageKeys, value: String?) {
        prefs?.edit()?.putString(key.name, value)?.apply()
        listeners.getOrPut(key.name) { MutableStateFlow(value) }.value = value
    }

    /** Removes every stored value and empties the flows. */
    fun clear() {
        prefs?.edit()?.clear()?.apply()
        listeners.values.forEach { it.value = null }
    }

    /** True once no session token is stored (it was removed by a logout elsewhere). */
    fun shouldLogOut(): Boolean = get(StorageKeys.authToken).isEmpty()

    /**
     * After each removal, the value is read back with its default (false, "") and pushed to any
     * listener, so observers see the cleared state.
     */
    fun resetStoredValue() {
        val loggedInKey = StorageKeys.loggedIn
        prefs?.edit()?.remove(loggedInKey.name)?.apply()
        val flag = readStoredValue()
        listeners[loggedInKey.name]?.value = flag

        val authTokenKey = StorageKeys.authToken

        prefs?.edit()?.remove(authTokenKey.name)?.apply()
        val text = prefs?.getString(authTokenKey.name, "") as String
        listeners[authTokenKey.name]?.value = text
    }

    fun readStoredValue(): Boolean {
        val key = StorageKeys.loggedIn
        // Requires prefs to be set. If it is null, casting null to Boolean throws.
        return prefs?.getBoolean(key.name, false) as Boolean
    }
}
