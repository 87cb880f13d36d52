package com.brisato.commercial_drivers.android.ui.map.filter

import androidx.activity.OnBackPressedCallback

/**
 * Enabled from creation, so it consumes every back press while registered.
 */
class FilterBackPressCallback(private val fragment: TorbeRexFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.sharedModel.syncFiltersFromState()
    }
}
