// AndroidX navigation / fragment members the app.nav files call under R8-shrunk names:
// U_2.a = NavHostFragment.findNavController, NavHostFragment.j() = navController,
// FragmentManager.y = primaryNavigationFragment.
package app.nav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object U_2 {
    @JvmStatic fun a(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}

fun NavHostFragment.j(): NavController = navController

val FragmentManager.y: Fragment? get() = primaryNavigationFragment
