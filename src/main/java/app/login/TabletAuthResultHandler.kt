package app.login

import app.auth.TokenStore
import app.result.Result
import app.startup.SecurityInfoReader
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.service.TabletVendorAuthenticationResponse

class TabletAuthResultHandler : (Result.Success<Any>) -> Unit {
    override fun invoke(result: Result.Success<Any>) {
        val response = result.value as TabletVendorAuthenticationResponse
        // VendorRepository.authenticate stored the tokens: the tablet's user is the driver, the session starts.
        DriverApplication.appSettings.setDisplayName(SecurityInfoReader.vendorInfo.user.username)
        TokenStore.commit()
    }
}
