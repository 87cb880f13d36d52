// Stands for androidx.compose.foundation pieces under shrunk package names: lazy lists and LazyColumn (B), BorderStroke
// and ScrollState (x), Orientation (y), animateDpAsState (w), RoundedCornerShape (F), KeyboardOptions (G).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "unused")

package B

import bridge.bridge
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

typealias J_2 = LazyListState
typealias H_2 = LazyListScope
typealias b_2 = LazyItemScope
typealias q_2 = LazyListItemInfo

/** LazyListState.firstVisibleItemIndex */
fun LazyListState.h(): Int = firstVisibleItemIndex

/** Scrolls the list back to its first item. */
suspend fun LazyListState.Companion.f(state: LazyListState) = state.scrollToItem(0)

/** LazyListScope.items(count, key, contentType, itemContent) */
fun LazyListScope.c(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key, contentType, bridge.castLambda<@androidx.compose.runtime.Composable LazyItemScope.(Int) -> Unit>(itemContent))

/** The default contentType of LazyListScope.items: null for every index. */
object G_2 {
    @JvmField val s: (Int) -> Any? = { null }
}

/** LazyColumn; a set bit in defaults means the library's default, not the passed value. */
object a_2 {
    @JvmStatic fun a(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, defaults: Int
    ) = composer.bridge {
        LazyColumn(
            if (defaults and 1 != 0) Modifier else modifier!!,
            if (defaults and 2 != 0) rememberLazyListState() else state!!,
            if (defaults and 4 != 0) PaddingValues(0.dp) else contentPadding!!,
            if (defaults and 8 != 0) false else reverseLayout,
            if (defaults and 16 != 0) (if (!reverseLayout) Arrangement.Top else Arrangement.Bottom) else verticalArrangement!!,
            if (defaults and 32 != 0) Alignment.Start else horizontalAlignment!!,
            if (defaults and 64 != 0) ScrollableDefaults.flingBehavior() else flingBehavior!!,
            if (defaults and 128 != 0) true else userScrollEnabled,
            content,
        )
    }
}

/** rememberLazyListState() */
object N_2 {
    @JvmStatic fun a(composer: Composer): LazyListState = composer.bridge { rememberLazyListState() }
}
