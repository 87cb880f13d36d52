/*
 * Starts the system Settings screen from the fragment with a Settings.ACTION_SETTINGS intent that
 * has no extras or flags.
 */
package app.ui.stations

import android.content.Intent
import android.provider.Settings
import com.brisato.commercial_drivers.android.ui.map.StationsFragment

class OpenSettingsAction(
    val fragment: StationsFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(
            Intent(
                Settings.ACTION_SETTINGS
            )
        )
    }
}
