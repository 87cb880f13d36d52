// Stands for androidx.compose.foundation.layout's PaddingKt (c_2), SizeKt (d_2) and IntrinsicKt (b_2)
// under their shrunk names.
@file:Suppress("unused")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

object c_2 {
    /** PaddingValues(horizontal, vertical); bit 0/1 of defaults means 0.dp */
    @JvmStatic fun a(horizontal: Float, vertical: Float, defaults: Int): PaddingValues =
        PaddingValues(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)
    @JvmStatic fun b(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateEndPadding(direction).value
    @JvmStatic fun c(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateStartPadding(direction).value
    @JvmStatic fun d(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
    @JvmStatic fun e(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun e(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)
    @JvmStatic fun f(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
    @JvmStatic fun h(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}

object d_2 {
    @JvmField val a: Modifier = Modifier.fillMaxWidth()
    @JvmField val b: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun b(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun b(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)
    @JvmStatic fun b(modifier: Modifier, height: Dp): Modifier = modifier.height(height)
    @JvmStatic fun h(modifier: Modifier, unbounded: Int): Modifier = modifier.wrapContentWidth(unbounded = unbounded != 0)
    @JvmStatic fun k(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}

object b_2 {
    /** Modifier.width(IntrinsicSize) */
    @JvmStatic fun a(modifier: Modifier, size: IntrinsicSize): Modifier = modifier.width(size)
}
