// ResourcesCompat.getDrawable under the readable name drawables.DrawableResources.Loader.getDrawable (home backdrop).
package drawables

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

object DrawableResources {
    object Loader {
        @JvmStatic fun getDrawable(res: Resources, id: Int, theme: Resources.Theme?): Drawable? = ResourcesCompat.getDrawable(res, id, theme)
    }
}
