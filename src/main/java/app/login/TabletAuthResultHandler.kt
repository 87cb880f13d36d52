package app.login

import app.result.Result
import com.brisato.commercial_drivers.android.service.TabletVendorAuthenticationResponse

class TabletAuthResultHandler : (Result.Success<Any>) -> Unit {
    override fun invoke(result: Result.Success<Any>) {
        val response = result.value as TabletVendorAuthenticationResponse
    }
}
