package app.storage

/**
 * The keys of the app's stored values (LocalStorage). The enum name is the stored key (`name` and
 * `key` both give it).
 */
enum class StorageKeys {
    cardNumber, deviceId, deviceType, pnToken, username, password, authToken, refreshToken,
    authenticated, vendorId, logoutType, loggedIn, driverRole, saleId, savedRoutes, screenViewKey,
    SIGNUP_COMPLETE, stringPreference;

    val key: String get() = name
}
