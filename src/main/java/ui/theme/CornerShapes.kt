package ui.theme
import L.*

import F.f_2
import L.c1_2

object CornerShapes {
    /**
     * There are five increasing radii from 4 to 32. The order is positional, so it decides which
     * slot gets each size.
     */
    val cornerShapes = c1_2(
        f_2.a(4),
        f_2.a(8),
        f_2.a(16),
        f_2.a(24),
        f_2.a(32)
    )
}
