/*
 * Captures every argument of a TopBar.TitledActionButton call, including its changed flags, so
 * that invoking it with a Composer re-runs that call with identical values.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.buttons

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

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
        // The caller's changed argument is discarded; bit 0 is ORed into the saved flags, and
        // updateChangedFlags adjusts them before the call.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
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
