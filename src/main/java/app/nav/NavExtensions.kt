package app.nav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// Extension forms of the NavControllerLookup / ToolbarController helpers, as the callers use them.
fun Fragment.findNavController(): g3.j = NavControllerLookup.findNavController(this)

fun FragmentActivity.hideToolbar() = ToolbarController.hideToolbar(this)

fun FragmentActivity.showToolbar() = ToolbarController.showToolbar(this)

fun FragmentActivity.setContentVisible(visible: Boolean) = ToolbarController.setContentVisible(this, visible)
