package app.torberex.ui

import B0.A_2
import B0.x_2

class ApplyShareTagSetter(private val kind: Int) : (A_2) -> Unit {
    override fun invoke(semantics: A_2) {
        // Kind 0 gives "buttonApply"; every other kind gives "shareButton".
        when (kind) {
            0 -> x_2.d(semantics, "buttonApply")
            else -> x_2.d(semantics, "shareButton")
        }
    }
}
