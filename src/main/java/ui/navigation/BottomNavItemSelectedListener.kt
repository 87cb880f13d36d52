/*
 * Handles bottom navigation menu selections by navigating the NavController held by the view's
 * item-selected listener to the item's destination. It picks anim or animator resources by whether
 * the target is an activity destination, uses the item's order to decide whether to pop back to
 * the start destination, and builds NavOptions from both. Unreachable destinations are logged and
 * counted as handled.
 */
package ui.navigation

import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.ui.R

class BottomNavItemSelectedListener(navView: BottomNavigationView) :
    MenuBuilder.Callback {

    @JvmField
    val navView: NavigationBarView = navView

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val listener = navView.itemSelectedListener
        if (listener != null) {
            // Requires the listener to be a NavControllerHolder and the controller to already have
            // a current destination inside a parent graph; otherwise the cast or the non-null
            // assertions throw.
            val navController = (listener as NavControllerHolder).navController as NavController
            val currentDestination = navController.currentDestination!!
            val graph = currentDestination.parent!!
            // Passing true lets the lookup climb into parent graphs, so items outside the current
            // graph are still classified.
            val isActivityDestination =
                graph.findNode(item.itemId, true) is androidx.navigation.ActivityNavigator.Destination

            // Animation resources differ for activity destinations
            val enterAnim = if (isActivityDestination)
                R.anim.nav_default_enter_anim
            else
                R.animator.nav_default_enter_anim
            val exitAnim = if (isActivityDestination)
                R.anim.nav_default_exit_anim
            else
                R.animator.nav_default_exit_anim
            val popEnterAnim = if (isActivityDestination)
                R.anim.nav_default_pop_enter_anim
            else
                R.animator.nav_default_pop_enter_anim
            val popExitAnim = if (isActivityDestination)
                R.anim.nav_default_pop_exit_anim
            else
                R.animator.nav_default_pop_exit_anim

            val popUpToId: Int
            val popUpToSaveState: Boolean
            // When the order has neither Menu.CATEGORY_SECONDARY bit set, navigation pops back to
            // the start destination with state saved; an order of Menu.CATEGORY_SECONDARY or 1
            // gets -1 and no saved state.
            if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
                popUpToId = navController.graph.findStartDestination().id
                popUpToSaveState = true
            } else {
                popUpToId = -1
                popUpToSaveState = false
            }

            val navOptions = NavOptions(
                true, true, popUpToId, false, popUpToSaveState,
                enterAnim, exitAnim, popEnterAnim, popExitAnim
            )

            try {
                navController.navigate(item.itemId, null, navOptions)
                val destination = navController.currentDestination ?: return true
                if (!NavDestinationMatcher.matchDestination(destination, item.itemId)) {
                    return true
                }
            } catch (e: IllegalArgumentException) {
                Log.i(
                    "NavigationUI", "Ignoring onNavDestinationSelected for MenuItem " +
                            NavDestination.getDisplayName(
                                navController.context, item.itemId
                            ) + " as it cannot be found from the current destination " +
                            navController.currentDestination, e
                )
                return true
            }
        }
        return false
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
    }
}
