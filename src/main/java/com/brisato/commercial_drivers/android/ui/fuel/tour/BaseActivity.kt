package com.brisato.commercial_drivers.android.ui.fuel.tour

import app.errors.AppActivity
import app.network.NetworkConnectivityObserver

/**
 * The generated base of FuelTourActivity: injects AppActivity's members once the context is
 * available, as app/di's ActivityInjectorImpl does for the other activities.
 */
abstract class BaseActivity : AppActivity() {
    init {
        addOnContextAvailableListener { networkConnectivityObserver = NetworkConnectivityObserver(this) }
    }
}
