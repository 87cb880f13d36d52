package app.torberex.ui

import B0.A_2
import B0.x_2

class TitleTagSetter(private val title: String) : (A_2) -> Unit {
    override fun invoke(semantics: A_2) {
        // The title itself is the value, so duplicate titles give duplicate values.
        x_2.d(semantics, title)
    }
}
