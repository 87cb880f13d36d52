/*
 * Holds the change-password state, which is a single-shot result event that the fragment observes
 * and the password typed so far. Constructing it blocks the calling thread until
 * loginRepository.initialize() returns.
 */
package app.changepassword.hilt

import app.errors.ResultViewModel
import app.util.SingleLiveEvent
import kotlinx.coroutines.runBlocking
import app.repository.LoginRepository
import kotlin.coroutines.EmptyCoroutineContext

class ChangePasswordViewModel(@JvmField val loginRepository: LoginRepository) : ResultViewModel() {
    init {
        runBlocking(EmptyCoroutineContext) {
            loginRepository.initialize()
        }
    }

    @JvmField
    val mutableResult = SingleLiveEvent<Int>()

    /**
     * result is the same object as mutableResult, not a read-only view of it.
     */
    @JvmField
    val result = mutableResult

    /** The current password as typed; PasswordMatchValidator compares the field with the stored one. */
    var password = ""

    fun updatePassword(text: String) {
        password = text
    }
}
