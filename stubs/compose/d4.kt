// R8 outline d4.e_2.b: stores the composite key hash and applies it to the current node (see U0.kt).
package d4

import androidx.compose.runtime.Composer

object e_2 {
    @JvmStatic fun b(hash: Int, composer: Composer, value: Int, block: Any) = U0.applyKeyHash(hash, composer, value, block)
}
