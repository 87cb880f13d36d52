/*
 * Unpacks the request into the repository's authenticate call in the order card number,
 * verification code, driver, serial and vehicle number, and returns its result unchanged.
 */
package app.login

import com.brisato.commercial_drivers.android.service.TabletVendorAuthenticationRequest

class TabletVendorAuthAction(
    private val viewModel: LoginViewModel,
    private val request: TabletVendorAuthenticationRequest
) {
    suspend operator fun invoke() = viewModel.tabletVendorAuthRepository.authenticate(
        request.cardNumber,
        request.verificationCode,
        request.driverNo,
        request.serialNo,
        request.vehicleNo
    )
}
