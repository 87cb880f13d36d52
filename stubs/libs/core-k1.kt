// AndroidX core under R8-shrunk names: k1.a_2 = ContextCompat (b_2.a = getColor, a_3.b = getDrawable).
package k1

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object a_2 {
    object b_2 {
        @JvmStatic fun a(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
    }
    object a_3 {
        @JvmStatic fun b(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
    }
}
