/*
 * An OkHttp interceptor that refreshes the login before requests whose URL contains "payments" or
 * "users/password/changes", and only when a card number, access token and refresh token are all
 * stored. The refresh runs only if the stored access-token expiration time is in the past and the
 * shared refreshEnabled flag is still set. The new tokens go to preferences and live values, and
 * the request is resent with a Bearer header. All other requests pass through unchanged.
 */
package app.auth

import android.content.Context
import app.api.ApiService
import app.di.AppInitializer
import app.di.appSettings
import app.nav.DebugLogger
import app.startup.LocalStorage
import app.storage.StorageKeys
import com.google.gson.Gson
import com.brisato.commercial_drivers.android.service.LoginRefreshRequest
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(context: Context) : Interceptor {

    val tokenStore = TokenStore(context)
    /**
     * Only the refresh branch reads this, so it must be assigned before an expired payment request
     * arrives, or Kotlin throws on first access.
     */
    lateinit var apiService: ApiService

    init {
        AppInitializer.initialize(context)
        Gson()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessTokenKey = StorageKeys.authToken
        val refreshTokenKey = StorageKeys.refreshToken

        // Each `as String` cast throws if LocalStorage.preferences is null, so preferences must be
        // initialised before any request passes through.
        val cardNumber = LocalStorage.preferences?.getString(StorageKeys.cardNumber.name, "") as String
        val refreshToken = LocalStorage.preferences?.getString(refreshTokenKey.name, "") as String
        var accessToken: String = LocalStorage.preferences?.getString(accessTokenKey.name, "") as String
        val pnToken = LocalStorage.preferences?.getString(StorageKeys.pnToken.name, "") as String
        val deviceId = LocalStorage.preferences?.getString(StorageKeys.deviceId.name, "") as String

        val request = chain.request()
        val url = request.url.toString()

        // For example, ".../payments/42" with all three tokens stored qualifies, but with an empty
        // refresh token it proceeds unchanged.
        if ((url.contains("payments") || url.contains("users/password/changes"))
            && cardNumber.length > 0 && accessToken.length > 0 && refreshToken.length > 0
        ) {

            val loginRefreshRequest = LoginRefreshRequest(cardNumber, refreshToken, pnToken, deviceId)

            // Refresh only once, and only after the stored access token has expired
            if (AppInitializer.context.appSettings().accessTokenExpiration.value < System.currentTimeMillis() && refreshEnabled) {
                DebugLogger.logDebug("a", "OLD Authorization = [redacted]")
                // The flag is cleared before the call, so a failed or empty refresh still blocks
                // all later refresh attempts.
                refreshEnabled = false
                // execute() is synchronous, so this blocks the network thread, and body() is null
                // for unsuccessful responses.
                val response = apiService.refreshLogin(loginRefreshRequest).execute().body()
                if (response != null) {
                    DebugLogger.logDebug("a", "LoginRefresh response received")
                    val result = response.result
                    if (result != null) {
                        accessToken = result.authToken
                        val authToken = result.authToken
                        val editor = LocalStorage.preferences?.edit()
                        editor?.putString(accessTokenKey.name, authToken as String)
                        editor?.apply()
                        LocalStorage.liveValues[accessTokenKey.name]?.value = authToken

                        val newRefreshToken = result.refreshToken
                        val refreshEditor = LocalStorage.preferences?.edit()
                        refreshEditor?.putString(refreshTokenKey.name, newRefreshToken as String)
                        refreshEditor?.apply()
                        LocalStorage.liveValues[refreshTokenKey.name]?.value = newRefreshToken

                        TokenStore.setExpirationTime(result.authTokenExpiresIn)
                        TokenStore.expirationAlert()
                    }
                }

                // Replace the Authorization header with the current access token
                val requestBuilder = request.newBuilder()
                requestBuilder.removeHeader("Authorization")
                // If no result came back, accessToken still holds the stored token, so the request
                // is resent with that old value.
                requestBuilder.addHeader("Authorization", "Bearer $accessToken")

                val modifiedRequest = requestBuilder.build()

                DebugLogger.logDebug("a", "REFRESH Authorization = [redacted]")

                return chain.proceed(modifiedRequest)
            }
        }

        return chain.proceed(request)
    }

    companion object {
        /**
         * This is static and shared by every instance, so one refresh anywhere disables refreshing
         * everywhere.
         */
        @JvmField
        var refreshEnabled = true
    }

}
