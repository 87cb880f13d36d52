@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.profile.compose
import androidx.compose.runtime.*
import androidx.compose.foundation.layout.Arrangement

import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import androidx.compose.foundation.lazy.LazyListState

/** Re-invokes [LazyScreenWithLayout] when its composition scope restarts. */
@Suppress("UNCHECKED_CAST")
class LazyScreenBottomInvoker(
    val fragment: Fragment,
    val title: String,
    val modifier: Modifier,
    val listState: LazyListState,
    val subtitle: String,
    val tint: Long,
    val useBackgroundColor: Boolean,
    val fillScreen: Boolean,
    val action: Function0<*>,
    val topSlot: Function3<*, *, *, *>,
    val bottomSlot: Function2<*, *, *>,
    val arrangement: Arrangement.HorizontalOrVertical,
    val alignment: Alignment.Horizontal,
    val showProgress: Boolean,
    val bottomContent: ComposableLambda,
    val content: Function1<*, *>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composerReference: Composer, changedFlags: Int) {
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
        (restart as (Composer, Int) -> Unit)(composerReference, updateChangedFlags(changed or 1))
    }
}
