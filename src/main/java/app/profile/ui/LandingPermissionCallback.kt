package app.profile.ui

import com.brisato.commercial_drivers.android.ui.landing.LandingFragment

/**
 * The result of the landing screen's permission request (kind 1): with every permission granted
 * the position is fetched, otherwise the location card shows its error state.
 */
class LandingPermissionCallback(private val target: Any, private val kind: Int) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        val fragment = target as LandingFragment
        if (result.values.all { it }) fragment.locationViewModel().fetchLocation() else fragment.refreshLocation()
    }
}
