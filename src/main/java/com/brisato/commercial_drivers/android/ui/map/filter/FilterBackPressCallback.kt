package com.brisato.commercial_drivers.android.ui.map.filter

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment

/**
 * Enabled from creation, so it consumes every back press while registered: the edits are discarded
 * and the screen is left.
 */
class FilterBackPressCallback(private val fragment: TorbeRexFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.sharedModel.syncFiltersFromState()
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
