package app.ui.buttons

import androidx.compose.ui.Modifier
import layout.RowScope
import runtime.ChangedFlags
import runtime.Composer

/**
 * Restart block that re-invokes TitledActionButton with the captured arguments, in the order that
 * call expects.
 */
internal class TitledActionButtonRestart(
    private val title: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val subtitle: String?,
    private val color: Long,
    private val trailingAction: () -> Unit,
    private val content: ((RowScope, Composer, Int) -> Unit)?,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 1 is always set before updating; the `changed` passed in here is never read.
        val updatedFlags = ChangedFlags.update(changedFlags or 1)
        TopBar.TitledActionButton(
            title,
            onClick,
            enabled,
            modifier,
            subtitle,
            color,
            trailingAction,
            content,
            composer,
            updatedFlags
        )
    }
}
