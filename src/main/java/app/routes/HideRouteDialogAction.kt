/*
 * Hides the route-planning form on the given fragment when invoked.
 */
package app.routes

import com.brisato.commercial_drivers.android.ui.route.RoutePlanningFragment

class HideRouteDialogAction(private val fragment : RoutePlanningFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.setFormVisible(false)
    }
}
