package app.profile.compose
import N.*
import B.*

import B.J_2
import N.L0_2
import N.l_2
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
    val listState: J_2,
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
) : Function2<l_2, Int, Unit> {
    override operator fun invoke(composerReference: l_2, changedFlags: Int) {
        // Bit 0 is forced on in the first flag word only. changed1 and defaults are passed through
        // exactly as captured, each first wrapped by L0_2.a except defaults.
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
        (restart as (l_2, Int) -> Unit)(composerReference, L0_2.a(changed or 1))
    }
}
