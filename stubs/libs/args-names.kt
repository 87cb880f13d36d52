// Stands for AndroidX core's bundleOf under the name the map's station click builds its arguments with.
package app.args

import android.os.Bundle

object ArgumentBuilder {
    @JvmStatic fun build(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
