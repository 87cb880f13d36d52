package com.brisato.commercial_drivers.android.ui.signup

import androidx.lifecycle.viewModelScope
import app.ui.stations.StationsUpdateHandler
import signup.launchWithCommonErrorHandlerSelector
import com.brisato.commercial_drivers.android.service.TabletVendorAuthenticationRequest
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import signup.TabletVendorAuthCoroutine
import kotlin.coroutines.coroutineContext

/**
 * Starts one authentication run for each request the flow emits.
 */
class AuthenticationCollector(private val fragment: SignupFragment) :
    FlowCollector<TabletVendorAuthenticationRequest> {
    override suspend fun emit(tabletVendorAuthenticationRequest: TabletVendorAuthenticationRequest) {
        // Stops before any work if the collecting coroutine has already been cancelled.
        coroutineContext.ensureActive()
        val viewModel = fragment.getViewModel()
        // Launched in the view model's scope, so the request keeps running even if the fragment's
        // view is destroyed meanwhile.
        // StationsUpdateHandler stores the session; the state reaches SignupDialogObserver.
        viewModel.launchWithCommonErrorHandlerSelector(
            viewModel.viewModelScope,
            TabletVendorAuthCoroutine(viewModel, tabletVendorAuthenticationRequest),
            viewModel.resendStateView,
            null,
            null,
            StationsUpdateHandler(viewModel, 1),
        )
    }

}
