// androidx.core.os.bundleOf under the readable name bundles.ArgumentBuilder.bundleOf (home → map navigation).
package bundles

import android.os.Bundle

object ArgumentBuilder {
    @JvmStatic fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
