// Stands for androidx.compose.foundation under the shrunk package name x: BorderStroke(width, color)
// (p_2.a), ScrollState (u0_2) and rememberScrollState's initializer (n0_2).
@file:Suppress("unused")

package x

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

typealias u0_2 = ScrollState

object p_2 {
    @JvmStatic fun a(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}

/** ScrollState.Saver */
val ScrollState.Companion.i: Saver<ScrollState, *> get() = Saver

/** ScrollState's value holder (a_5) and its int value (i()). */
val ScrollState.a_5: ScrollState get() = this
fun ScrollState.i(): Int = value

/** rememberScrollState's initializer: { ScrollState(initial) } */
fun n0_2(initial: Int): () -> ScrollState = { ScrollState(initial) }
