// R8 outline materialize.MaterializerCalls.materialize: runs a node's modifier materializer and opens
// the content group (as U0.a_2.c).
package materialize

import androidx.compose.runtime.Composer

object MaterializerCalls {
    @JvmStatic fun materialize(changed: Int, materializer: Any, updater: Any, composer: Composer, key: Int) =
        U0.a_2.c(changed, materializer, updater, composer, key)
}
