package app.profile.compose
import N.*
import B.*

import B.J_2
import N.L0_2
import N.l_2
import V.a_2
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment

/** Re-invokes the [LazyScreen] overload with bottom content when its composition scope restarts. */
class LazyScreenBottomInvoker(
    val fragment: Fragment,
    val title: String,
    val modifier: Modifier,
    val listState: J_2,
    val subtitle: String,
    val tint: Long,
    val showTopBar: Boolean,
    val showDivider: Boolean,
    val onClick: Function0<*>,
    val buttonContent: Function3<*, *, *, *>,
    val bottomContent: Function2<*, *, *>,
    val arrangement: A.b_2.k_2,
    val alignment: a0.b_2.b_3,
    val stickyBottom: Boolean,
    val contentBottom: a_2,
    val content: Function1<*, *>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<l_2, Int, Unit> {
    override operator fun invoke(composerReference: l_2, changedFlags: Int) {
        // Only the first flag word gets bit 0 forced on; changed1 and defaults are forwarded as
        // captured. The argument order must match this overload's parameters exactly.
        app.profile.compose.LazyScreen(
            title,
            modifier,
            listState,
            subtitle,
            tint,
            showTopBar,
            showDivider,
            onClick,
            buttonContent,
            bottomContent,
            arrangement,
            alignment,
            stickyBottom,
            contentBottom,
            content,
            composerReference,
            L0_2.a(changed or 1),
            L0_2.a(changed1),
            defaults
        )
    }
}
