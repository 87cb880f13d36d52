package app.profile.compose

import B0.A_2
import B0.x_2

class BottomStickySemantics : Function1<A_2, Unit> {
    override operator fun invoke(receiver: A_2) {
        // Anything that locates this element by the string must use exactly this text.
        x_2.d(receiver, "bottomStickyText")
    }
}
