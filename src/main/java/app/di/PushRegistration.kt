package app.di

import app.startup.LocalStorage
import app.storage.StorageKeys

/** Keeps the device's push token: the login and token-refresh requests send it as pnToken. */
class PushRegistration {
    fun register(token: String?) = LocalStorage.set(StorageKeys.pnToken, token)
}
