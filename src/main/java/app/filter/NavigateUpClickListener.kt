package app.filter

import android.view.View
import androidx.fragment.app.Fragment
import app.nav.NavControllerLookup

/** The services-unavailable page's button: back to where the station was opened from. */
class NavigateUpClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        NavControllerLookup.findNavController(fragment).navigateUp()
    }
}
