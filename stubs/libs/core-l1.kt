// AndroidX core under R8-shrunk names: l1.g_2 = ResourcesCompat (a_2.a = getDrawable).
package l1

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

object g_2 {
    object a_2 {
        @JvmStatic fun a(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? =
            ResourcesCompat.getDrawable(resources, id, theme)
    }
}
