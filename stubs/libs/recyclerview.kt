// AndroidX recyclerview under R8-shrunk names: s_2 = LinearSnapHelper (a concrete SnapHelper; the app
// constructs it), d = findSnapView.
package androidx.recyclerview.widget

import android.view.View

open class s_2 : LinearSnapHelper() {
    fun d(layoutManager: RecyclerView.LayoutManager): View? = findSnapView(layoutManager)
}
