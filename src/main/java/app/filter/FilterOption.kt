/*
 * Defines the filter chips. Each subclass is an object whose label is read from a string resource
 * when the object is first used, so the application context must already be available then.
 * collectActive turns a FilterState into the list of options whose flags are set, and an option's
 * apply returns the state with that option's effect.
 */
package app.filter

sealed class FilterOption(open val label: String) {

    /**
     * The default returns a new all-false state and ignores the one passed in; the shown
     * subclasses override it to clear only their own flag.
     */
    open fun apply(filterState: FilterState): FilterState = FilterState()

    companion object {
        // Builds the list in a fixed order, fuel types first and then amenities; an all-false
        // state yields an empty list. For example, a state with gasoline and wifi set yields
        // [GasolineOption, WifiOption].
        fun collectActive(filterState: FilterState): ArrayList<FilterOption> {
            val options = ArrayList<FilterOption>()

            if (filterState.diesel) options.add(DieselOption)
            if (filterState.dyedDiesel) options.add(DyedDieselOption)
            if (filterState.gasoline) options.add(GasolineOption)
            if (filterState.dyedGasoline) options.add(DyedGasolineOption)
            if (filterState.supreme) options.add(SupremeOption)

            if (filterState.wifi) options.add(WifiOption)
            if (filterState.telephone) options.add(TelephoneOption)
            if (filterState.restaurant) options.add(RestaurantOption)
            if (filterState.weighScale) options.add(WeighScaleOption)
            if (filterState.washrooms) options.add(WashroomsOption)
            if (filterState.lubricants) options.add(LubricantsOption)
            if (filterState.driversLounge) options.add(DriversLoungeOption)
            if (filterState.parking) options.add(ParkingOption)
            if (filterState.truckParts) options.add(TruckPartsOption)
            if (filterState.hotFoodAvailable) options.add(HotFoodOption)
            if (filterState.coffee) options.add(CoffeeOption)
            if (filterState.convenienceStore) options.add(ConvenienceStoreOption)
            if (filterState.bankMachine) options.add(BankMachineOption)
            if (filterState.laundromat) options.add(LaundromatOption)
            if (filterState.showers) options.add(ShowersOption)
            if (filterState.crDef) options.add(CrDefOption)
            if (filterState.bulkDef) options.add(BulkDefOption)

            return options
        }
    }
}
