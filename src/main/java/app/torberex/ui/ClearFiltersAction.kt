package app.torberex.ui

import app.filter.FilterState
import com.brisato.commercial_drivers.android.ui.map.filter.TorbeRexFragment

class ClearFiltersAction(private val fragment: TorbeRexFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.sharedModel
        val cleared = FilterState()
        // One empty FilterState goes to both editedFilterState and the flow, and the items and
        // filters are then rebuilt from it.
        vm.editedFilterState = cleared
        vm.filterState.setValue(cleared)
        vm.updateFilterItems(vm.editedFilterState)
        fragment.sharedModel.syncFiltersFromState()
    }
}
