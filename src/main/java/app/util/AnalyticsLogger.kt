/*
 * Sends a Firebase "screen_view" event for a fragment, tagging it with the screen name, a fixed
 * "Android" source and a string read from local preferences under the screen-view storage key.
 */
package app.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.startup.LocalStorage
import app.storage.StorageKeys
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    fun logScreenView(fragment: Fragment, screenName: String) {
        // A fragment with no context, such as one that is not attached, makes the call return
        // without logging anything.
        val analytics = FirebaseAnalytics.getInstance(fragment.context ?: return)
        val key = StorageKeys.screenViewKey.name
        // Reads the stored value for the key as a String
        val storedValue: String = when (String::class) {
            // The when subject is the constant String::class, so only this branch runs; a missing
            // key yields the empty-string default.
            String::class -> LocalStorage.preferences?.getString(key, "") as String
            Int::class -> LocalStorage.preferences?.getInt(key, 0) as String
            Boolean::class -> LocalStorage.preferences?.getBoolean(key, false) as String
            Float::class -> LocalStorage.preferences?.getFloat(key, 0.0f) as String
            Long::class -> LocalStorage.preferences?.getLong(key, 0L) as String
            else -> throw IllegalArgumentException("LocalStorage data type")
        }
        analytics.logEvent("screen_view", Bundle().apply {
            putString(
                StorageKeys.screenViewKey.name,
                storedValue
            )
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SOURCE, "Android")
        }
        )
    }
}
