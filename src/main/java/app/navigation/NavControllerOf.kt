package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The NavController of [fragment]'s navigation host, or null when it is not in one. */
fun navControllerOf(fragment: Fragment): NavController? =
    runCatching { NavHostFragment.findNavController(fragment) }.getOrNull()
