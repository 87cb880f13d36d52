package app.fuel.receipt

import android.view.View
import androidx.navigation.fragment.findNavController
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.ui.fuel.FuelReceiptFragment

/**
 * kind selects the cast of target: 0 expects FuelReceiptFragment. A target of another type throws
 * ClassCastException.
 */
class ForwardingClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as FuelReceiptFragment) {
                (activity?.application as DriverApplication).receiptResult = null
                findNavController().navigate(2131361880, null, null)
            }
            else -> with(target as androidx.media3.ui.c_2.f_2) {
                val position = bindingAdapterPosition
                `this$0`.run {
                    val anchor = Q
                    when (position) {
                        // Positions 0 and 1 need Q to be non-null; any other position does not
                        // read it.
                        0 -> e(x, anchor!!)
                        1 -> e(z, anchor!!)
                        else -> B.dismiss()
                    }
                }
            }
        }
    }
}
