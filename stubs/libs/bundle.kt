// AndroidX core's bundleOf under the readable name app.bundle.argsOf (navigation arguments).
package app.bundle

import android.os.Bundle
import androidx.core.os.bundleOf

fun argsOf(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
