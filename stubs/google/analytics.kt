// Stands for Firebase Analytics (a remote service): events are only written to the log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) { Log.i("FirebaseAnalytics", "event $name $params") }
    fun setUserId(id: String?) { Log.i("FirebaseAnalytics", "user $id") }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SOURCE = "source"
    }

    companion object {
        private val instance = FirebaseAnalytics()
        @JvmStatic fun getInstance(context: Context) = instance
    }
}
