/*
 * Makes the toolbar content visible on the host activity, then navigates up from the fragment, in
 * that order.
 */
package app.routes

import app.nav.NavControllerLookup
import app.nav.ToolbarController
import com.brisato.commercial_drivers.android.ui.route.RoutePlanningFragment

internal class NavigateBackAction(private val fragment : RoutePlanningFragment) : Function0<Unit> {
    override fun invoke() {
        ToolbarController.setContentVisible(fragment.requireActivity(), true)
        NavControllerLookup.findNavController(fragment).navigateUp()
    }
}
