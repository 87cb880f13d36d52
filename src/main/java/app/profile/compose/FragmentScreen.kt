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
        ContentLambdas.rowLambda as Function3<A.m0_2, N.l_2, Int, Unit>,
        ContentLambdas.columnLambda as Function2<N.l_2, Int, Unit>,
        ContentLambdas.footerLambda as Function2<N.l_2, Int, Unit>,
        u0_2(0),
        V.c_2.b(composer, -1540393521, content),
        composer,
        0
    )
}
