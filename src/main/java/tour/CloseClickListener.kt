package tour

import android.view.View
import androidx.fragment.app.Fragment

/** The tour's close button: ends the tour activity. */
class CloseClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.activity?.finish()
    }
}
