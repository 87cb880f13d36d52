// Stands for androidx.compose.ui.res.StringResources_androidKt under the readable package name
// resources: stringResource(id) with an explicit composer (as A0.d_2.a).
package resources

import androidx.compose.runtime.Composer

object StringResources {
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = A0.d_2.a(id, composer)
}
