/*
 * Base fragment that gives the fuel prompt screens view models scoped to the hosting activity.
 * Screens in the same activity therefore share one FuelViewModel and one NearbyStationsViewModel.
 */
package fuel.prompt.handlers

import androidx.fragment.app.createViewModelLazy
import app.errors.FormFragment
import app.errors.FormViewModel
import app.filter.NearbyStationsViewModel
import app.fuel.receipt.FuelViewModel

open class ViewModelHostFragment : FormFragment() {
    /**
     * The view model is created on first access from the activity's store; reading it before the
     * fragment is attached makes requireActivity throw.
     */
    val pumpViewModel: FuelViewModel by
        createViewModelLazy(
            FuelViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            { requireActivity().defaultViewModelProviderFactory }
        )

    /**
     * FormFragment's form handling runs against the same shared fuel view model.
     */
    override fun getFormViewModel(): FormViewModel {
        return pumpViewModel
    }

    val locationViewModel: NearbyStationsViewModel by
        createViewModelLazy(
            NearbyStationsViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            { requireActivity().defaultViewModelProviderFactory }
        )
}
