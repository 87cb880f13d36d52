/*
 * Copies a toggled filter item's checked value onto the matching field of the view model's edited
 * filter state, then hands that state back to the view model. The class is itself a (FilterItem)
 * -> Unit function, so it can be passed wherever such a callback is taken.
 */
package com.brisato.commercial_drivers.android.ui.map.filter

import app.filter.FilterItem
import com.brisato.commercial_drivers.android.R

class FilterItemToggleHandler(private val fragment: TorbeRexFragment) : (FilterItem) -> Unit {

    override fun invoke(filterItem: FilterItem) {
        val viewModel = fragment.sharedModel
        val newValue = filterItem.isChecked
        val state = viewModel.editedFilterState
        // The item's string resource id picks the field; for example, an item with id
        // R.string.coffee and isChecked true sets state.coffee to true. An id not listed here
        // changes nothing, though the update below still runs.
        when (filterItem.id) {
            R.string.diesel -> state.diesel = newValue
            R.string.gasoline -> state.gasoline = newValue
            R.string.supreme -> state.supreme = newValue
            R.string.dyed_diesel -> state.dyedDiesel = newValue
            R.string.dyed_gasoline -> state.dyedGasoline = newValue
            R.string.driver_lounge -> state.driversLounge = newValue
            R.string.showers -> state.showers = newValue
            R.string.weigh_station -> state.weighScale = newValue
            R.string.washrooms -> state.washrooms = newValue
            R.string.pay_by_guess -> state.truckParts = newValue
            R.string.parking -> state.parking = newValue
            R.string.lubricants -> state.lubricants = newValue
            R.string.cr_defs -> state.crDef = newValue
            R.string.bulk_defs -> state.bulkDef = newValue
            R.string.coffee -> state.coffee = newValue
            R.string.hot_food -> state.hotFoodAvailable = newValue
            R.string.bank_machine -> state.bankMachine = newValue
            R.string.jamaican_mentor -> state.wifi = newValue
            R.string.convenience_store -> state.convenienceStore = newValue
            R.string.laundromat -> state.laundromat = newValue
        }
        viewModel.updateFilterItems(viewModel.editedFilterState)
    }
}
