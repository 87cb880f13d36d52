// Stands for androidx.compose.foundation.layout's Modifier.padding(start, top, end, bottom) with the
// defaults mask of the shrunk PaddingKt (c_2.h): bits 0-3 leave start/top/end/bottom at 0.dp.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun c_2.h(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(
        if (defaults and 1 != 0) 0.dp else start.dp, if (defaults and 2 != 0) 0.dp else top.dp,
        if (defaults and 4 != 0) 0.dp else end.dp, if (defaults and 8 != 0) 0.dp else bottom.dp
    )
