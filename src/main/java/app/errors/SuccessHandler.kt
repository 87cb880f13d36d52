/*
 * Function object for successes; invoke reads API_SUCCESS, ignores its argument, returns Unit.
 */
package app.errors

import app.result.Result
import com.brisato.commercial_drivers.android.service.errors.API_SUCCESS

class SuccessHandler : (Result.Success<*>) -> Unit {
    override fun invoke(it: Result.Success<*>) {
        API_SUCCESS
    }
}
