// AndroidX core under R8-shrunk names: n1.a_2.a_3.g = DrawableCompat.setTint.
package n1

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object a_2 {
    object a_3 {
        @JvmStatic fun g(drawable: Drawable, tint: Int) = DrawableCompat.setTint(drawable, tint)
    }
}
