/*
 * Checks that the result is a success whose value is a TabletVendorResponse; otherwise a cast
 * throws.
 */
package signup

import com.brisato.commercial_drivers.android.service.TabletVendorResponse
import app.result.Result as ApiResult

class TabletVendorResponseHandler : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        result as ApiResult.Success<*>
        result.value as TabletVendorResponse
    }
}
