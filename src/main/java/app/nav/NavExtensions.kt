package app.nav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

// Extension forms of the NavControllerLookup / ToolbarController helpers, as the callers use them.
fun Fragment.findNavController(): NavController = NavControllerLookup.findNavController(this)

fun FragmentActivity.hideToolbar() = ToolbarController.hideToolbar(this)

fun FragmentActivity.showToolbar() = ToolbarController.showToolbar(this)

fun FragmentActivity.setContentVisible(visible: Boolean) = ToolbarController.setContentVisible(this, visible)
