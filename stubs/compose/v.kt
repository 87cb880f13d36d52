// R8 outline v.j.a: stores the composite key hash and applies it to the current node (see U0.kt).
package v

import androidx.compose.runtime.Composer

object j {
    @JvmStatic fun a(hash: Int, composer: Composer, value: Int, block: Any) = U0.applyKeyHash(hash, composer, value, block)
}
