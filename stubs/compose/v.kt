// R8 outlines in package v: j.a stores the composite key hash and applies it to the current node (see
// U0.kt); f_2.a ends the content, node and layout groups of a hand-expanded layout.
package v

import androidx.compose.runtime.Composer

object j {
    @JvmStatic fun a(hash: Int, composer: Composer, value: Int, block: Any) = U0.applyKeyHash(hash, composer, value, block)
}

/** R8 outline v.f_2.a: ends the groups a hand-expanded layout opened, true meaning the node (endNode). */
object f_2 {
    @JvmStatic fun a(composer: Composer, vararg isNode: Boolean) {
        for (node in isNode) if (node) composer.endNode() else composer.endReplaceableGroup()
    }
}
