package app.profile.compose
import N.*
import B.*

import B.J_2
import N.L0_2
import N.l_2
import V.a_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment

/** Re-invokes [LazyScreenWithLayout] when its composition scope restarts. */
@Suppress("UNCHECKED_CAST")
class LazyScreenBottomInvoker(
    val fragment: Fragment,
    val title: String,
    val modifier: Modifier,
    val listState: J_2,
    val subtitle: String,
    val tint: Long,
    val useBackgroundColor: Boolean,
    val fillScreen: Boolean,
    val action: Function0<*>,
    val topSlot: Function3<*, *, *, *>,
    val bottomSlot: Function2<*, *, *>,
    val arrangement: A.b_2.k_2,
    val alignment: a0.b_2.b_3,
    val showProgress: Boolean,
    val bottomContent: a_2,
    val content: Function1<*, *>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<l_2, Int, Unit> {
    override operator fun invoke(composerReference: l_2, changedFlags: Int) {
        // Only the first flag word gets bit 0 forced on; changed1 and defaults are forwarded as
        // captured. The argument order must match this overload's parameters exactly.
        // A @Composable function can't take the composer from plain Kotlin: call it through a
        // composable lambda, which is a (Composer, Int) -> Unit.
        val restart: @Composable () -> Unit = {
            fragment.LazyScreenWithLayout(
                title,
                modifier,
                listState,
                subtitle,
                Color(tint.toULong()),
                useBackgroundColor,
                fillScreen,
                action as () -> Unit,
                topSlot as @Composable RowScope.() -> Unit,
                bottomSlot as @Composable () -> Unit,
                arrangement,
                alignment,
                showProgress,
                bottomContent as @Composable () -> Unit,
                content as LazyListScope.() -> Unit
            )
        }
        (restart as (l_2, Int) -> Unit)(composerReference, L0_2.a(changed or 1))
    }
}
