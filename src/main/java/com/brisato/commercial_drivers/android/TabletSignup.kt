package com.brisato.commercial_drivers.android

import app.errors.EventChannels
import com.brisato.commercial_drivers.android.service.TabletVendorAuthenticationRequest

/**
 * Push TABLET_SIGNUP: hands the vendor's request to the screens collecting EventChannels.events
 * (TabletRequestFilter / AuthRequestFilterCollector), which authenticate it with VendorRepository.
 */
suspend fun DriverApplication.authenticateTabletVendor(request: TabletVendorAuthenticationRequest) {
    EventChannels.events.emit(request)
}
