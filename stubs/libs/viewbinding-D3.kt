// AndroidX viewbinding under R8-shrunk names: D3.a_2.a = ViewBindings.findChildViewById.
package D3

import android.view.View
import androidx.viewbinding.ViewBindings

object a_2 {
    @JvmStatic fun <T : View> a(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
