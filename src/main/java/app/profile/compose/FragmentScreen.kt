package app.profile.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import x.u0_2

/**
 * Fragment.Screen for @Composable callers: a scrolling screen with a back button around [content];
 * Screen fills in the other slots with its defaults.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun LazyScreen(fragment: Fragment, modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    val composer = currentComposer
    fragment.Screen(
        modifier,
        0L,
        {},
        N.castLambda<Function3<A.m0_2, N.l_2, Int, Unit>>(ContentLambdas.emptyActions),
        ContentLambdas.emptyBottomBar as Function2<N.l_2, Int, Unit>,
        ContentLambdas.emptySnackbarHost as Function2<N.l_2, Int, Unit>,
        u0_2(0),
        content as? V.a_2 ?: V.c_2.b(composer, -1540393521, content),
        composer,
        0
    )
}

/**
 * Fragment.Screen called with the fragment as its first argument; the slots left null are filled
 * in by Screen's defaults.
 */
@Suppress("UNCHECKED_CAST")
fun LazyScreen(
    fragment: Fragment,
    modifier: Modifier,
    tint: Long,
    onBack: (() -> Unit)?,
    actions: Function3<*, *, *, *>?,
    bottomBar: Function2<*, *, *>?,
    snackbarHost: Function2<*, *, *>?,
    scrollState: u0_2?,
    body: V.a_2,
    composer: N.l_2,
    changed: Int
) {
    fragment.Screen(
        modifier,
        tint,
        onBack ?: {},
        N.castLambda<Function3<A.m0_2, N.l_2, Int, Unit>>(actions ?: ContentLambdas.emptyActions),
        (bottomBar ?: ContentLambdas.emptyBottomBar) as Function2<N.l_2, Int, Unit>,
        (snackbarHost ?: ContentLambdas.emptySnackbarHost) as Function2<N.l_2, Int, Unit>,
        scrollState ?: u0_2(0),
        body,
        composer,
        changed
    )
}
