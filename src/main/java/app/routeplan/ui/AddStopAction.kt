/*
 * Callback for the stop action on the route-creation screen. Outside edit mode, it turns edit mode
 * on through the fragment's view model. In edit mode, it opens the route map.
 */
package app.routeplan.ui

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.StationSearchItem
import com.brisato.commercial_drivers.android.ui.route.createroute.CreateRouteFragment

internal class AddStopAction(
  private val fragment: CreateRouteFragment,
  private val isEditMode: MutableState<Boolean>,
  private val list: MutableState<List<StationSearchItem>>,
) : () -> Unit {
  public override operator fun invoke() {
    if (isEditMode.value) {
      // With zero or one stop the tap does nothing, because the map needs at least two stops.
      if (list.value.size > 1) {
        findNavController(fragment).navigate(R.id.registerCreateRouteMapFragment, null as Bundle?,
            null as NavOptions?)
      }
    } else {
      fragment.viewModel.editMode.value = true
    }
  }
}
