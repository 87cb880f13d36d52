// Material's NavigationBarView under the readable names of the copied navigation-ui menu callback in
// ui/navigation: BaseNavigationBarView = NavigationBarView; itemSelectedListener = its selectedListener
// (a private field with no getter, read by reflection). NavControllerHolder stands for navigation-ui's
// item-selected listener, which holds the NavController (a lambda class of the library, named by nothing).
package ui.navigation

import com.google.android.material.navigation.NavigationBarView

typealias BaseNavigationBarView = NavigationBarView

val NavigationBarView.itemSelectedListener: NavigationBarView.OnItemSelectedListener?
    get() = NavigationBarView::class.java.getDeclaredField("selectedListener").apply { isAccessible = true }
        .get(this) as NavigationBarView.OnItemSelectedListener?
