package app.filter

/**
 * Sealed, so every option type is declared in this module and a `when` over options can be
 * exhaustive.
 */
sealed class FilterOption(open val label: String) {

    /**
     * Default resets every flag by returning a fresh state; subclasses override it to clear only
     * their own flag.
     */
    open fun apply(filterState: FilterState): FilterState = FilterState()

    companion object {
        // Adds one option per true flag, fuels first and then amenities, so chip order is fixed.
        // An empty state yields an empty list.
        fun collectActive(filterState: FilterState): ArrayList<FilterOption> {
            val options = ArrayList<FilterOption>()

            if (filterState.diesel) options.add(ClearDieselOption)
            if (filterState.dyedDiesel) options.add(ClearDyedDieselOption)
            if (filterState.gasoline) options.add(GasolineOption)
            if (filterState.dyedGasoline) options.add(ClearDyedGasolineOption)
            if (filterState.supreme) options.add(ClearSupremeOption)

            if (filterState.wifi) options.add(WifiOption)
            if (filterState.telephone) options.add(ClearTelephoneOption)
            if (filterState.restaurant) options.add(ClearRestaurantOption)
            if (filterState.weighScale) options.add(WeighScaleOption)
            if (filterState.washrooms) options.add(WashroomsOption)
            if (filterState.lubricants) options.add(LubricantsOption)
            if (filterState.driversLounge) options.add(DriversLoungeOption)
            if (filterState.parking) options.add(ClearParkingOption)
            if (filterState.truckParts) options.add(ClearTruckPartsOption)
            if (filterState.hotFoodAvailable) options.add(HotFoodOption)
            if (filterState.coffee) options.add(ClearCoffeeOption)
            if (filterState.convenienceStore) options.add(ClearConvenienceStoreOption)
            if (filterState.bankMachine) options.add(ClearBankMachineOption)
            if (filterState.laundromat) options.add(LaundromatOption)
            if (filterState.showers) options.add(ClearShowersOption)
            if (filterState.crDef) options.add(ClearCrDefOption)
            if (filterState.bulkDef) options.add(ClearBulkDefOption)

            return options
        }
    }
}
