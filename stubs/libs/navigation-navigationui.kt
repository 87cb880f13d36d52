// AndroidX navigation-ui under a readable name the decompiled files use: navigationui.NavDestinationMatcher
// .matchDestination = NavigationUI.matchDestination (internal in the library; same test on the public hierarchy).
package navigationui

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

object NavDestinationMatcher {
    @JvmStatic fun matchDestination(destination: NavDestination, destId: Int): Boolean =
        destination.hierarchy.any { it.id == destId }
}
