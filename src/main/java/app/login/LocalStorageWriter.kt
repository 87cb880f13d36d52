/*
 * Success handler for the multifactor login: it casts the result to LoginMultifactorResponse and
 * keeps its card number in the view model. It then saves the password to prefs, skipped when prefs
 * is null, and pushes it into the shared password flow if one is registered.
 */
package app.login

import androidx.core.content.edit
import app.result.Result
import app.storage.StorageKeys
import com.brisato.commercial_drivers.android.base.helper.LocalStorageHelper
import com.brisato.commercial_drivers.android.service.LoginMultifactorResponse

class LocalStorageWriter(
    private val viewModel: LoginViewModel,
    private val password: String
) : (Result.Success<Any>) -> Unit {
    override fun invoke(result: Result.Success<Any>) {
        val response = result.value as LoginMultifactorResponse
        viewModel.cardNumber = response.cardNumber

        LocalStorageHelper.prefs?.edit { putString(StorageKeys.password.key, password) }
        val listener = LocalStorageHelper.listeners[StorageKeys.password.key]
        listener?.value = password
    }
}
