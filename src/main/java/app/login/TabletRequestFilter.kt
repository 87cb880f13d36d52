/*
 * Wraps a flow collector and passes on only values that are TabletVendorAuthenticationRequest
 * instances. Every other value is dropped silently.
 */
package app.login

import com.brisato.commercial_drivers.android.service.TabletVendorAuthenticationRequest
import kotlinx.coroutines.flow.FlowCollector

internal class TabletRequestFilter<T>(private val delegate: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is TabletVendorAuthenticationRequest) {
            delegate.emit(value)
        }
    }
}
