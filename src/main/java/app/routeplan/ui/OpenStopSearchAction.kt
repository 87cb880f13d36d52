/*
 * Callback that navigates from the route-creation fragment to the station search destination. It
 * passes no arguments and no navigation options, so the destination's own graph settings apply.
 */
package app.routeplan.ui

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.route.createroute.CreateRouteFragment

internal class OpenStopSearchAction(
  private val fragment: CreateRouteFragment,
) : () -> Unit {
  public override operator fun invoke() {
    findNavController(fragment).navigate(R.id.stationSearchFragment, null as Bundle?, null as
        NavOptions?)
  }
}
