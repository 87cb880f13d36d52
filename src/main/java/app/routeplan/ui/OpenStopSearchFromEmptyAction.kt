/*
 * Callback that opens the station search destination from the route-creation fragment. It passes
 * neither a bundle nor navigation options, and so matches the other stop-search actions.
 */
package app.routeplan.ui

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.route.createroute.CreateRouteFragment

internal class OpenStopSearchFromEmptyAction(
  private val fragment: CreateRouteFragment,
) : () -> Unit {
  public override operator fun invoke() {
    findNavController(fragment).navigate(R.id.stationSearchFragment, null as Bundle?, null as
        NavOptions?)
  }
}
