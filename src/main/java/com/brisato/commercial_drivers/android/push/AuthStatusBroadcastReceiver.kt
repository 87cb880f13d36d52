package com.brisato.commercial_drivers.android.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.brisato.commercial_drivers.android.DriverApplication

import app.storage.StorageKeys

import app.startup.LocalStorage

import kotlin.reflect.KClass

class AuthStatusBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.action
        intent?.toUri(Intent.URI_INTENT_SCHEME)

        // A null intent or any other action is ignored.
        if (intent?.action == "com.isaac.onthego.LOGIN_CHANGED") {
            // Login state changed: drop the stored login status and publish the value left behind
            val key = StorageKeys.authToken
            val preferences = LocalStorage.preferences
            if (preferences != null) {
                val editor = preferences.edit()
                editor.remove(key.name)
                editor.apply()
            }

            // Read the value back by its stored type
            val type: KClass<*> = String::class
            val value = when (type) {
                // apply() updates the in-memory preferences at once, so the key just removed is
                // absent here and the "" default is returned; null while no preferences are set.
                String::class -> LocalStorage.preferences?.getString(key.name, "")
                Int::class -> LocalStorage.preferences?.getInt(key.name, 0)
                Boolean::class -> LocalStorage.preferences?.getBoolean(key.name, false)
                Float::class -> LocalStorage.preferences?.getFloat(key.name, 0.0f)
                Long::class -> LocalStorage.preferences?.getLong(key.name, 0L)
                else -> throw IllegalArgumentException("LocalStorage data type")
            } as String?
            // This changes only a flow already registered for this key; if none exists, nothing is
            // published.
            LocalStorage.flows[key.name]?.value = value

            // Logout is checked only after the flow has received the new value.
            if (LocalStorage.shouldLogOut()) {
                (DriverApplication.appContext as DriverApplication).logout()
            }
       }
    }
}
