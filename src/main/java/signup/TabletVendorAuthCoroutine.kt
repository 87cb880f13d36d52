/*
 * Suspendable call that passes a TabletVendorAuthenticationRequest's card number, verification
 * code, driver, serial and vehicle numbers to the view model's vendor-auth repository.
 */
package signup

import com.brisato.commercial_drivers.android.service.TabletVendorAuthenticationRequest

class TabletVendorAuthCoroutine(
    val viewModel: SignupViewModel,
    val request: TabletVendorAuthenticationRequest
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return viewModel.tabletVendorAuthRepository.authenticateTabletVendor(
            request.cardNumber,
            request.verificationCode,
            request.driverNo,
            request.serialNo,
            request.vehicleNo
        )
    }
}
