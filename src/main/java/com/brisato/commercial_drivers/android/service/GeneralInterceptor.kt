package com.brisato.commercial_drivers.android.service

import android.os.Build
import app.nav.DebugLogger
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.util.Locale

class GeneralInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        DebugLogger.logDebug(TAG, "Request URL = ${request.url}")
        // The token itself is never written to the log
        val authorization = if (request.header("Authorization") != null) "<redacted>" else null
        DebugLogger.logDebug(TAG, "Request Authorization = $authorization")
        // The body is copied into a separate buffer only for logging its size (it holds passwords
        // and tokens); the original body object is what gets sent.
        val buffer = Buffer()
        request.body?.writeTo(buffer)
        DebugLogger.logDebug(TAG, "Request body = ${buffer.size} bytes")

        // header() replaces any same-named header the caller already set.
        val newRequest = request.newBuilder().apply {
            header("TestMode", "false")
            header("platform", "android")
            header("app-version", "3.0.0")
            header("device-info", deviceInfo())
            // Language code only, without region, e.g. "fr" for a French Canadian locale.
            header("Accept-Language", Locale.getDefault().language)
            header("Content-Type", "application/json")
            method(request.method, request.body)
        }.build()

        return chain.proceed(newRequest)
    }

    private fun deviceInfo(): String {
        // Semicolon-separated, e.g. "14;Pixel 7;Google".
        return "${Build.VERSION.RELEASE};${Build.MODEL};${Build.MANUFACTURER}"
    }

    companion object {
        private const val TAG = "GeneralInterceptor"
    }
}
