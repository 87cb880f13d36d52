// Stands for androidx.compose.ui.Alignment under the shrunk package name a0: Alignment's companion
// constants (b_2.a_2.*), Alignment.Horizontal (b_2.b_3) and BiasAlignment.Horizontal (c_2.a_2).
@file:Suppress("unused")

package a0

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

object b_2 {
    typealias b_3 = Alignment.Horizontal
    object a_2 {
        @JvmField val a: Alignment = Alignment.TopStart
        @JvmField val d: Alignment.Vertical = Alignment.Top
        @JvmField val f: BiasAlignment.Horizontal = Alignment.Start as BiasAlignment.Horizontal
        @JvmField val g: Alignment.Horizontal = Alignment.CenterHorizontally
    }
}

object c_2 {
    typealias a_2 = BiasAlignment.Horizontal
}
