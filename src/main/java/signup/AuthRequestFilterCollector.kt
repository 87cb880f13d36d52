/*
 * Filters values in front of another collector: emit forwards a match to upstream and drops
 * everything else, null included, without raising an error.
 */
package signup

import kotlinx.coroutines.flow.FlowCollector
import com.brisato.commercial_drivers.android.service.TabletVendorAuthenticationRequest

// Passes on only TabletVendorAuthenticationRequest values.
class AuthRequestFilterCollector<T>(
    private val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TabletVendorAuthenticationRequest) {
            upstream.emit(value)
        }
    }
}
