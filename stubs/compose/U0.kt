// R8 outlines of Compose helpers (no library holds them; each is the few runtime calls it replaced):
// U0.a_2.c runs a node's modifier materializer and opens the content group; v.j.a, d4.e_2.b and
// keyhash.KeyHashes.apply store and apply the composite key hash; materialize.MaterializerCalls is U0.a_2.c.
@file:Suppress("UNCHECKED_CAST")

package U0

import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic fun c(changed: Int, materializer: Any, updater: Any, composer: Composer, key: Int) {
        N.castLambda<Function3<Any?, Composer, Int, Unit>>(materializer).invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}

/** Sets the composite key hash on the current node through block. */
internal fun applyKeyHash(hash: Int, composer: Composer, value: Int, block: Any) {
    composer.updateRememberedValue(hash)
    composer.apply(value, block as Any?.(Int) -> Unit)
}
