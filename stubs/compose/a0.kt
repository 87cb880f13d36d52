// Stands for androidx.compose.ui.Alignment under the shrunk package name a0: Alignment's companion
// constants (b_2.a_2.*).
@file:Suppress("unused")

package a0

import androidx.compose.ui.Alignment

object b_2 {
    object a_2 {
        @JvmField val a: Alignment = Alignment.TopStart
        @JvmField val d: Alignment.Vertical = Alignment.Top
        @JvmField val f: Alignment.Horizontal = Alignment.Start
        @JvmField val g: Alignment.Horizontal = Alignment.CenterHorizontally
    }
}
