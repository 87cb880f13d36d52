package app.profile.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import bridge.castLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.ScrollState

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
        castLambda<Function3<RowScope, Composer, Int, Unit>>(ContentLambdas.emptyActions),
        ContentLambdas.emptyBottomBar as Function2<Composer, Int, Unit>,
        ContentLambdas.emptySnackbarHost as Function2<Composer, Int, Unit>,
        ScrollState(0),
        content as? ComposableLambda ?: composableLambda(composer, -1540393521, true, content),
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
    scrollState: ScrollState?,
    body: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    fragment.Screen(
        modifier,
        tint,
        onBack ?: {},
        castLambda<Function3<RowScope, Composer, Int, Unit>>(actions ?: ContentLambdas.emptyActions),
        (bottomBar ?: ContentLambdas.emptyBottomBar) as Function2<Composer, Int, Unit>,
        (snackbarHost ?: ContentLambdas.emptySnackbarHost) as Function2<Composer, Int, Unit>,
        scrollState ?: ScrollState(0),
        body,
        composer,
        changed
    )
}
