package app.forgotpassword

import app.repository.UserRepository
import app.startup.LocalStorage
import app.storage.StorageKeys

/** What the forgot-password card field starts with: the card this device last used, if any. */
fun UserRepository.prefix(): String = LocalStorage.get(StorageKeys.cardNumber)
