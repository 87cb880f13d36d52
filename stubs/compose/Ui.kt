// Stands for androidx.compose.ui pieces under shrunk package names: Modifier (androidx.compose.ui.d_2),
// ComposeView and platform locals (w0), semantics (B0), stringResource (A0), ComposeUiNode's
// constructor and setters (v0), MeasurePolicy and the modifier materializer (t0).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "unused", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package w0

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

typealias k0_2 = ComposeView

/** Modifier.testTag */
object U0_2 {
    @JvmStatic fun a(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}

object d1_2 {
    object a_2 {
        @JvmField val a: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    }
}

object l0_2 {
    @JvmField val e_4: ProvidableCompositionLocal<Density> = LocalDensity
    @JvmField val k_3: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
}

object T_2 {
    @JvmField val f_4: ProvidableCompositionLocal<android.view.View> = LocalView
}
