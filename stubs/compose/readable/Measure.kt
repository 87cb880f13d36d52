// Stands for androidx.compose.ui.layout.LayoutKt under the readable package name measure:
// modifierMaterializerOf (as t0.v_2.b).
package measure

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object Layouts {
    @JvmStatic fun modifierMaterializerOf(modifier: Modifier): ComposableLambda = t0.v_2.b(modifier)
}
