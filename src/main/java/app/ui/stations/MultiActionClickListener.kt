package app.ui.stations

import android.view.View
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.map.StationsFragment
import app.nav.U_2
import g3.m

/**
 * Click listener shared by two actions, chosen by [actionType].
 */
class MultiActionClickListener(private val source: Any, private val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> U_2.a(source as StationsFragment).m(R.id.directionsFragment, null, null)
            else -> {
                val controlView = (source as androidx.media3.ui.c_2.i_2).`this$0$`
                val r = controlView.y0

                if (r != null && r.M(29)) {
                    val parameters = controlView.y0.V()
                    controlView.y0.J(parameters.a().b(3).d().a())
                    controlView.B.dismiss()
                }
            }
        }
    }
}
