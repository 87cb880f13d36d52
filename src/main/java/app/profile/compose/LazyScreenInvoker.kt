@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.profile.compose
import androidx.compose.runtime.*

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment

/** Re-invokes [LazyScreen] when its composition scope restarts. */
@Suppress("UNCHECKED_CAST")
class LazyScreenInvoker(
    val fragment: Fragment,
    val title: String,
    val modifier: Modifier,
    val listState: LazyListState,
    val subtitle: String,
    val tint: Long,
    val action: Function0<*>,
    val topSlot: Function3<*, *, *, *>,
    val bottomSlot: Function2<*, *, *>,
    val showProgress: Boolean,
    val bottomText: String,
    val content: Function1<*, *>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composerReference: Composer, changedFlags: Int) {
        // Bit 0 is forced on in the first flag word only. changed1 and defaults are passed through
        // exactly as captured, each first wrapped by updateChangedFlags except defaults.
        // A @Composable function can't take the composer from plain Kotlin: call it through a
        // composable lambda, which is a (Composer, Int) -> Unit.
        val restart: @Composable () -> Unit = {
            fragment.LazyScreen(
                title,
                modifier,
                listState,
                subtitle,
                Color(tint.toULong()),
                action as () -> Unit,
                topSlot as @Composable RowScope.() -> Unit,
                bottomSlot as @Composable () -> Unit,
                showProgress,
                bottomText,
                content as LazyListScope.() -> Unit
            )
        }
        (restart as (Composer, Int) -> Unit)(composerReference, updateChangedFlags(changed or 1))
    }
}
