// Stands for androidx.viewbinding.ViewBindings.findChildViewById, which the generated view bindings call
// under the readable names ViewFinder (findChild, findChildView, findChildViewById) and ChildViewFinder
// (findById, findChildViewById).
package app.viewbinding

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewFinder {
    @JvmStatic fun <T : View> findChild(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
    @JvmStatic fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
    @JvmStatic fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}

object ChildViewFinder {
    @JvmStatic fun <T : View> findById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
    @JvmStatic fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
