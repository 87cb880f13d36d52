package app.startup

import keys.StorageKeys
import preferences.PreferenceStore
import state.MutableLiveValue

object LocalStorage {
    val listeners = mutableMapOf<String, MutableLiveValue<Any>>()

    var prefs: PreferenceStore? = null

    /**
     * After each removal, the value is read back with its default (false, "") and pushed to any
     * listener, so observers see the cleared state.
     */
    fun resetStoredValue() {
        val key = StorageKeys.flagKey
        prefs?.edit()?.remove(key.name)?.apply()
        val flag = readStoredValue()
        listeners[key.name]?.setValue(flag)

        val key2 = StorageKeys.textKey

        prefs?.edit()?.remove(key2.name)?.apply()
        val text = prefs?.getString(key2.name, "") as String
        listeners[key2.name]?.setValue(text)
    }

    fun readStoredValue(): Boolean {
        val key = StorageKeys.flagKey
        // Requires prefs to be set. If it is null, casting null to Boolean throws.
        return prefs?.getBoolean(key.name, false) as Boolean
    }
}
