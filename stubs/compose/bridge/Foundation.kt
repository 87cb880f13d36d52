// Bridges to the @Composable functions of androidx.compose.foundation (and foundation-layout) that the
// hand-driven files call with an explicit composer, which plain Kotlin can't do (see Bridge.kt). Each
// is named as the function it calls; a set bit in a default mask means the library's default, not
// the passed value. The measure policies are the library's own (@PublishedApi internal) ones that its
// inline Box, Column and Row use.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package bridge.foundation

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import bridge.bridge

/** Spacer(modifier) */
fun Spacer(composer: Composer, modifier: Modifier) = composer.bridge { androidx.compose.foundation.layout.Spacer(modifier) }

/** rememberLazyListState() */
fun rememberLazyListState(composer: Composer): LazyListState = composer.bridge { androidx.compose.foundation.lazy.rememberLazyListState() }

/** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content) */
fun LazyColumn(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, defaults: Int
) = composer.bridge {
    androidx.compose.foundation.lazy.LazyColumn(
        if (defaults and 1 != 0) Modifier else modifier!!,
        if (defaults and 2 != 0) androidx.compose.foundation.lazy.rememberLazyListState() else state!!,
        if (defaults and 4 != 0) PaddingValues(0.dp) else contentPadding!!,
        if (defaults and 8 != 0) false else reverseLayout,
        if (defaults and 16 != 0) (if (!reverseLayout) Arrangement.Top else Arrangement.Bottom) else verticalArrangement!!,
        if (defaults and 32 != 0) Alignment.Start else horizontalAlignment!!,
        if (defaults and 64 != 0) ScrollableDefaults.flingBehavior() else flingBehavior!!,
        if (defaults and 128 != 0) true else userScrollEnabled,
        content,
    )
}

/** rememberBoxMeasurePolicy(alignment, propagateMinConstraints), Box's measure policy */
fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
    composer.bridge { androidx.compose.foundation.layout.rememberBoxMeasurePolicy(alignment, propagateMinConstraints) }

/** columnMeasurePolicy(verticalArrangement, horizontalAlignment), Column's measure policy */
fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
    composer.bridge { androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment) }

/** rowMeasurePolicy(horizontalArrangement, verticalAlignment), Row's measure policy */
fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
    composer.bridge { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) }
