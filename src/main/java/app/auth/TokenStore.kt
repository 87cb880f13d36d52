package app.auth

import android.content.Context
import app.di.AppInitializer
import app.di.appSettings
import app.startup.LocalStorage
import app.storage.StorageKeys

/**
 * The session's access token (stored in LocalStorage) and its expiry (in the app settings).
 */
class TokenStore(context: Context) {
    init { AppInitializer.initialize(context) }

    fun currentToken(): String = LocalStorage.get(StorageKeys.authToken)
    fun getToken(): String = currentToken()
    fun accessToken(): String = currentToken()

    /** expiresIn: seconds from now, as the server sends it. */
    fun setTokenExpiry(expiresIn: String?) = setExpirationTime(expiresIn)
    fun saveExpiry(expiresIn: String?) = setExpirationTime(expiresIn)

    /** Records the login time of the session just stored. */
    fun commit() = Companion.commit()

    companion object {
        private val settings get() = AppInitializer.context.appSettings()

        @JvmStatic fun setExpirationTime(expiresIn: String?) {
            val seconds = expiresIn?.toLongOrNull() ?: 0L
            settings.accessTokenExpiration.value = System.currentTimeMillis() + seconds * 1000
        }

        /** The next sync is due when the access token expires. */
        @JvmStatic fun expirationAlert() = settings.nextSyncTime.set(settings.accessTokenExpiration.value)

        /**
         * The landing screen's session gate too (every session: login, sign-up, tablet): a card signed in
         * is a driver's session, past the access token's expiry (soft) a forced logout goes to login, past
         * the refresh token's lifetime of 30 days (hard) the session is over.
         */
        fun commit() {
            settings.loginTime.set(System.currentTimeMillis())
            LocalStorage.set(StorageKeys.driverRole, "driver")
            settings.softExpiry.set(settings.accessTokenExpiration.value)
            settings.hardExpiry.set(System.currentTimeMillis() + 30L * 24 * 3600_000)
        }
    }
}
