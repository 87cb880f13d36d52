// Stands for androidx.compose.ui.layout under the shrunk package name t0: MeasurePolicy and the
// modifier materializer of LayoutKt (v_2.b).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "unused")

package t0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf

typealias F_2 = MeasurePolicy

object v_2 {
    @JvmStatic fun b(modifier: Modifier): ComposableLambda = materializerOf(modifier) as ComposableLambda
}
