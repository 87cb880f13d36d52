// navigation-ui's item-selected listener under the readable name main.NavControllerHolder: what
// ui/navigation/BottomNavItemSelectedListener takes the NavController from.
package main

interface NavControllerHolder { val navController: Any }
