@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.buttons

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

internal class TitleRestart(
    private val changedFlags: Int,
    private val title: String,
    private val subtitle: String?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming `changed` is ignored; bit 1 is always set before the flags go through
        // updateChangedFlags.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        TopBar.Title(title, subtitle, composer, updatedFlags)
    }
}
