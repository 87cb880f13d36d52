// Stands for androidx.compose.ui.res under the shrunk package name A0: stringResource (d_2.a).
package A0

import bridge.bridge
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object d_2 {
    @JvmStatic fun a(id: Int, composer: Composer): String = composer.bridge { stringResource(id) }
}
