// AndroidX navigation under R8-shrunk names: g3.j = NavController, g3.K_2.a = Navigation.findNavController(View);
// NavController members: m = navigate(id, args, options), o = navigateUp, p = popBackStack(),
// q = popBackStackInternal(id, inclusive, saveState) and c = dispatchOnDestinationChanged, which the
// shrinker inlined from popBackStack(id, inclusive) as `if (q(..)) c()`.
package g3

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation

typealias j = NavController

object K_2 {
    @JvmStatic fun a(view: View): NavController = Navigation.findNavController(view)
}

fun NavController.m(resId: Int, args: Bundle?, navOptions: NavOptions?) = navigate(resId, args, navOptions)
fun NavController.o(): Boolean = navigateUp()
fun NavController.p(): Boolean = popBackStack()
fun NavController.q(destinationId: Int, inclusive: Boolean, saveState: Boolean): Boolean =
    popBackStack(destinationId, inclusive, saveState)
/** The public popBackStack in q already dispatched the destination change. */
fun NavController.c(): Boolean = true
