package app.torberex.ui

import B0.A_2
import B0.x_2

class CheckboxTagSetter : (A_2) -> Unit {
    override fun invoke(semantics: A_2) {
        // Every checkbox gets the same fixed "filterCheckbox" string, whatever its item.
        x_2.d(semantics, "filterCheckbox")
    }
}
