package app.torberex.ui

import com.brisato.commercial_drivers.android.ui.map.filter.TorbeRexFragment
import androidx.navigation.fragment.NavHostFragment

class ApplyFiltersAction(private val fragment: TorbeRexFragment) : () -> Unit {
    override fun invoke() {

        val vm = fragment.sharedModel

        // Emits a copy, so the flow holds a separate instance from appliedFilterState.
        vm.filterStateFlow.setValue(vm.appliedFilterState.copy())

        vm.updateFilterItems(vm.appliedFilterState)

        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
