package signup

import app.flow.FlowCollector2
import com.brisato.commercial_drivers.android.service.TabletVendorAuthenticationRequest

// Passes on only TabletVendorAuthenticationRequest values.
class AuthRequestFilterCollector<T>(
    private val upstream: FlowCollector2,
) : FlowCollector2 {
    /**
     * Anything else, including null, is dropped without being forwarded.
     */
    override suspend fun emit(value: Any?) {
        if (value is TabletVendorAuthenticationRequest) {
            upstream.emit(value)
        }
    }
}
