package com.brisato.commercial_drivers.android.ui.map.filter

import app.filter.FilterItem
import com.brisato.commercial_drivers.android.R

/**
 * Stores the item's checked flag as the new value of the matching field in the applied filter
 * state.
 */
class FilterItemToggleHandler(private val fragment: TorbeRexFragment) : (FilterItem) -> Unit {

    override fun invoke(filterItem: FilterItem) {
        val viewModel = fragment.sharedModel
        val newValue = filterItem.checked
        val state = viewModel.appliedFilterState
        // Matches on the string resource id. An unlisted id changes no field but still triggers
        // the update below.
        when (filterItem.id) {
            R.string.option_open_now -> state.openNow = newValue
            R.string.option_pace_preferred -> state.pacePreferred = newValue
            R.string.option_credit_card -> state.creditCard = newValue
            R.string.option_truck_scale -> state.truckScale = newValue
            R.string.option_pace_mobile -> state.paceMobile = newValue
            R.string.option_restroom -> state.restroom = newValue
            R.string.option_truck_repair -> state.truckRepair = newValue
            R.string.option_truck_stop -> state.truckStop = newValue
            R.string.option_idle_free_parking -> state.idleFreeParking = newValue
            R.string.option_unattended_fueling -> state.unattendedFueling = newValue
            R.string.option_three_day_stays -> state.threeDayStays = newValue
            R.string.option_canadian_diesel -> state.canadianDiesel = newValue
            R.string.option_daily_deals -> state.dailyDeals = newValue
            R.string.option_showers -> state.showers = newValue
            R.string.option_tls_ultra_low_sulfur_diesel -> state.ultraLowSulfurDiesel = newValue
            R.string.option_pay_at_island -> state.payAtIsland = newValue
            R.string.option_high_speed -> state.highSpeed = newValue
            R.string.option_stop_easy -> state.stopEasy = newValue
            R.string.option_fuel_rewards_card -> state.fuelRewardsCard = newValue
            R.string.option_def -> state.def = newValue
        }
        // The state is changed in place, so the same object is passed back to refresh the filter
        // items.
        viewModel.updateFilterItems(viewModel.appliedFilterState)
    }
}
