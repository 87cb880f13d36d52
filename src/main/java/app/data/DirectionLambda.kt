package app.data

import app.result.Result as Result2
import com.brisato.commercial_drivers.android.service.DirectionResponse

/**
 * A small lambda class which wraps [DirectionResponse] in a successful [Result2]
 */
class DirectionLambda {
    /**
     * The response is wrapped as is; no fields are mapped or checked.
     */
    operator fun invoke(v: DirectionResponse) = with(v) {
        Result2.Success(v)
    }
}
