// R8 outline keyhash.KeyHashes.apply: stores the composite key hash and applies it to the current
// node (as U0.applyKeyHash).
package keyhash

import androidx.compose.runtime.Composer

object KeyHashes {
    @JvmStatic fun apply(hash: Int, composer: Composer, value: Int, block: Any) = U0.applyKeyHash(hash, composer, value, block)
}
