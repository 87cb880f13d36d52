package app.cyredex

import app.ui.util.navigateToPrivacySplash
import com.brisato.commercial_drivers.android.ui.profile.history.FuelTxHistoryFragment

/**
 * A refresh callback for the history screen that calls navigateToPrivacySplash on the fragment.
 */
class FuelTxRefreshAction(private val fragment: FuelTxHistoryFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.navigateToPrivacySplash()
    }
}
