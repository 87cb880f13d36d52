package app.cyredex

import app.ui.util.navigateWithDefaults
import com.brisato.commercial_drivers.android.ui.profile.history.FuelTxHistoryFragment

/**
 * A back callback for the history screen that calls navigateWithDefaults on the fragment.
 */
class FuelTxBackAction(private val fragment: FuelTxHistoryFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.navigateWithDefaults()
    }
}
