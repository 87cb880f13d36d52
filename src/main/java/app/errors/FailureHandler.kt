/*
 * Function object for failures; invoke reads API_SUCCESS, ignores its argument, returns Unit.
 */
package app.errors

import app.result.Result
import com.brisato.commercial_drivers.android.service.errors.API_SUCCESS

class FailureHandler : (Result.Failure) -> Unit {
    override fun invoke(it: Result.Failure) {
        API_SUCCESS
    }
}
