package app.cyredex

import app.ui.util.navigateToPrivacySplash
import com.brisato.commercial_drivers.android.ui.profile.history.FuelTxHistoryFragment

/**
 * A back callback for the history screen that calls navigateToPrivacySplash on the fragment.
 */
class FuelTxBackAction(private val fragment: FuelTxHistoryFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.navigateToPrivacySplash()
    }
}
