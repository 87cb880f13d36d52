package app.storage

/**
 * The keys of the app's stored values (LocalStorage). The enum name is the stored key (`name`,
 * `key` and `a` all give it). Names the code uses for the same value are aliases in the companion,
 * so every name reads and writes one entry.
 */
enum class StorageKeys {
    cardNumber, deviceId, deviceType, pnToken, username, password, authToken, refreshToken,
    authenticated, vendorId, logoutType, loggedIn, driverRole, saleId, savedRoutes, screenViewKey,
    SIGNUP_COMPLETE, stringPreference;

    val key: String get() = name
    val a: String get() = name

    companion object {
        @JvmField val cardNumberKey = cardNumber
        @JvmField val USER_KEY = deviceId
        @JvmField val TOKEN_KEY = pnToken
        @JvmField val stationIdKey = pnToken
        @JvmField val accessTokenKey = authToken
        @JvmField val authTokenKey = authToken
        @JvmField val textKey = authToken
        @JvmField val sessionToken = authToken
        @JvmField val loginStatusKey = authToken
        @JvmField val refreshTokenKey = refreshToken
        @JvmField val flagKey = loggedIn
        @JvmField val storedValue = saleId
        @JvmField val activeSaleKey = saleId
    }
}
