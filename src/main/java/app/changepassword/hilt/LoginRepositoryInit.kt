package app.changepassword.hilt

import app.repository.LoginRepository

/**
 * What ChangePasswordViewModel's init waits for. The login repository needs no preparation
 * before the change-password screens read the stored card and password, so there is nothing to do.
 */
suspend fun LoginRepository.initialize() = Unit
