// AndroidX activity-compose under R8-shrunk names: d.a_2.a = the default content LayoutParams
// (WRAP_CONTENT both ways) that setContent uses.
package d

import android.view.ViewGroup

object a_2 {
    @JvmField val a = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
