// What the copied navigation-ui bottom-navigation menu callback in ui/navigation (BottomNavItemSelectedListener)
// reaches in the libraries beyond their public API:
// - itemSelectedListener: Material NavigationBarView's selectedListener, a private field with no getter
//   (read by reflection);
// - NavControllerHolder: navigation-ui's item-selected listener set by setupWithNavController, which holds the
//   NavController (a lambda class of the library, named by nothing);
// - NavDestinationMatcher.matchDestination: NavigationUI.matchDestination, internal in the library (the same
//   test on the public hierarchy);
// - NavOptions: androidx.navigation.NavOptions, whose all-fields constructor (internal in the library) the
//   callback calls; through this alias the compiler lets it.
package ui.navigation

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationBarView

val NavigationBarView.itemSelectedListener: NavigationBarView.OnItemSelectedListener?
    get() = NavigationBarView::class.java.getDeclaredField("selectedListener").apply { isAccessible = true }
        .get(this) as NavigationBarView.OnItemSelectedListener?

typealias NavOptions = androidx.navigation.NavOptions

interface NavControllerHolder { val navController: Any }

object NavDestinationMatcher {
    @JvmStatic fun matchDestination(destination: NavDestination, destId: Int): Boolean =
        destination.hierarchy.any { it.id == destId }
}
