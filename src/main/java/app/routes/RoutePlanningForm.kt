package app.routes

import com.brisato.commercial_drivers.android.ui.route.RoutePlanningFragment

import androidx.navigation.fragment.findNavController
import com.brisato.commercial_drivers.android.R

/** Opens the route form for a new route, or closes the form when it is open. */
fun RoutePlanningFragment.setFormVisible(visible: Boolean) {
    if (visible) navigateToCreateRoute(false)
    else findNavController().popBackStack(R.id.createRouteFragment, true)
}
