package app.torberex.ui

import app.filter.FilterState
import com.brisato.commercial_drivers.android.ui.map.filter.TorbeRexFragment

class ClearFiltersAction(private val fragment: TorbeRexFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.sharedModel
        val cleared = FilterState()
        // One empty FilterState goes to both appliedFilterState and the flow, and the items and
        // filters are then rebuilt from it.
        vm.appliedFilterState = cleared
        vm.filterStateFlow.setValue(cleared)
        vm.updateFilterItems(vm.appliedFilterState)
        fragment.sharedModel.syncFiltersFromState()
    }
}
