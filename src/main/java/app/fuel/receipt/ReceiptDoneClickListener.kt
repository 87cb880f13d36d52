package app.fuel.receipt

import android.view.View
import androidx.navigation.fragment.findNavController
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.ui.fuel.FuelReceiptFragment
import com.brisato.commercial_drivers.android.R

/**
 * kind selects the cast of target: 0 expects FuelReceiptFragment. A target of another type throws
 * ClassCastException.
 */
class ReceiptDoneClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as FuelReceiptFragment) {
                (activity?.application as DriverApplication).receiptResult = null
                findNavController().navigate(R.id.action_fuelReceiptFragment_to_homeFragment, null, null)
            }
            // Any other kind was media3-ui's settings-row click (PlayerControlView.onSettingViewClicked,
            // private), which the shrinker merged into this class; the library handles its own
            // clicks and the app only creates kind 0.
            else -> Unit
        }
    }
}
