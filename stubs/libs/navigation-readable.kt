// AndroidX navigation under readable names the decompiled files use: navigation.NavController, NavDestination,
// NavGraph, NavOptions, ActivityNavigator.
package navigation

typealias NavController = androidx.navigation.NavController
typealias NavDestination = androidx.navigation.NavDestination
typealias NavGraph = androidx.navigation.NavGraph
typealias NavOptions = androidx.navigation.NavOptions
typealias ActivityNavigator = androidx.navigation.ActivityNavigator
