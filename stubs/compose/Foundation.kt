// Stands for androidx.compose.foundation pieces under shrunk package names: lazy lists (B), BorderStroke
// and ScrollState (x), Orientation (y), animateDpAsState (w), RoundedCornerShape (F), KeyboardOptions (G).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "unused")

package B

import N.bridge
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer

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
    items(count, key, contentType, itemContent as @androidx.compose.runtime.Composable LazyItemScope.(Int) -> Unit)

/** The default contentType of LazyListScope.items: null for every index. */
object G_2 {
    @JvmField val s: (Int) -> Any? = { null }
}

/** rememberLazyListState() */
object N_2 {
    @JvmStatic fun a(composer: Composer): LazyListState = composer.bridge { rememberLazyListState() }
}
