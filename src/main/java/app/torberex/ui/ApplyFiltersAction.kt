package app.torberex.ui

import com.brisato.commercial_drivers.android.ui.map.filter.TorbeRexFragment
import androidx.navigation.fragment.NavHostFragment

class ApplyFiltersAction(private val fragment: TorbeRexFragment) : () -> Unit {
    override fun invoke() {

        val vm = fragment.sharedModel

        // Emits a copy, so the flow holds a separate instance from editedFilterState.
        vm.filterState.setValue(vm.editedFilterState.copy())

        vm.updateFilterItems(vm.editedFilterState)

        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
