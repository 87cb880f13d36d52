package app.data

import app.result.Result
import com.brisato.commercial_drivers.android.service.DirectionResponse

/**
 * A small lambda class which wraps [DirectionResponse] in a successful [Result]
 */
class DirectionLambda {
    /**
     * The response is wrapped as is; no fields are mapped or checked.
     */
    operator fun invoke(response: DirectionResponse) = with(response) {
        Result.Success(response)
    }
}
