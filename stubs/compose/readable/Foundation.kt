// Stands for androidx.compose.foundation.layout.SpacerKt under the readable package name foundation:
// Spacer(modifier) with an explicit composer (as A.r0_2.a).
package foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Spacers {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = A.r0_2.a(composer, modifier)
}
