package com.brisato.commercial_drivers.android.ui.map.filter

import androidx.activity.OnBackPressedCallback
import g3.p

/**
 * Enabled from creation, so it consumes every back press while registered: the edits are discarded
 * and the screen is left.
 */
class FilterBackPressCallback(private val fragment: TorbeRexFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.sharedModel.syncFiltersFromState()
        app.nav.U_2.a(fragment).p()
    }
}
