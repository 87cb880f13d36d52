package app.torberex.ui

import B0.A_2
import B0.x_2

class SemanticsTagSetter(private val kind: Int) : (A_2) -> Unit {
    override fun invoke(semantics: A_2) {
        // Kind 0 gives "buttonClearAll"; any other kind gives "detailText".
        when (kind) {
            0 -> x_2.d(semantics, "buttonClearAll")
            else -> x_2.d(semantics, "detailText")
        }
    }
}
