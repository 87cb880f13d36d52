// AndroidX navigation under R8-shrunk names: g3.j = NavController, g3.K_2.a = Navigation.findNavController(View).
package g3

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

typealias j = NavController

object K_2 {
    @JvmStatic fun a(view: View): NavController = Navigation.findNavController(view)
}
