package app.di

import app.startup.LocalStorage
import app.storage.StorageKeys

/**
 * Keeps the device's push token: the login and token-refresh requests send it as pnToken, and the
 * tablet's vendor login and registration send it (vendorId) so TABLET_SIGNUP reaches this tablet.
 */
class PushRegistration {
    fun register(token: String?) {
        LocalStorage.set(StorageKeys.pnToken, token)
        LocalStorage.set(StorageKeys.vendorId, token)
    }
}
