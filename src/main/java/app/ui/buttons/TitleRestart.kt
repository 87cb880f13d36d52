package app.ui.buttons

import runtime.ChangedFlags
import runtime.Composer

internal class TitleRestart(
    private val changedFlags: Int,
    private val title: String,
    private val subtitle: String?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming `changed` is ignored; bit 1 is always set before the flags go through
        // ChangedFlags.update.
        val updatedFlags = ChangedFlags.update(changedFlags or 1)
        TopBar.Title(title, subtitle, composer, updatedFlags)
    }
}
