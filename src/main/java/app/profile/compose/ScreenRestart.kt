/*
 * Stores the full argument list of one Screen call; invoke repeats that call with the same values
 * on the composer it is handed, so Screen can run again without its caller. The file-level
 * suppression lets this file use runtime declarations that are otherwise not visible, such as
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.profile.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.compose.foundation.ScrollState

/** Re-invokes [Screen] with the values of its last pass when its composition scope restarts. */
class ScreenRestart(
    val fragment: Fragment,
    val modifier: Modifier,
    val tint: Long,
    val onBack: () -> Unit,
    val actions: Function3<RowScope, Composer, Int, Unit>,
    val bottomBar: Function2<Composer, Int, Unit>,
    val snackbarHost: Function2<Composer, Int, Unit>,
    val scrollState: ScrollState,
    val body: ComposableLambda,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument of invoke is ignored; the stored changed value, with its lowest bit
        // set, goes through updateChangedFlags instead.
        fragment.Screen(modifier, tint, onBack, actions, bottomBar, snackbarHost, scrollState, body, composer,
            updateChangedFlags(changed or 1))
    }
}
