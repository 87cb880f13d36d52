// AndroidX core under R8-shrunk names: r1.c_2.a = bundleOf.
package r1

import android.os.Bundle
import androidx.core.os.bundleOf

object c_2 {
    @JvmStatic fun a(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
