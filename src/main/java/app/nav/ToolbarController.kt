/*
 * Holds static helpers that show or hide parts of a FragmentActivity's layout by view id. Each
 * lookup tolerates a missing view, so on hosts without that view the call does nothing.
 */
package app.nav

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.ui.util.setVisible
import com.brisato.commercial_drivers.android.R
import com.google.android.gms.internal.measurement.H4_2
import com.google.android.gms.internal.measurement.L4_2

class ToolbarController : SettingProvider {
    override val setting: Any
        get() = (H4_2.s.get() as L4_2).q()

    companion object {
        @JvmStatic
        fun setContentVisible(activity: FragmentActivity, visible: Boolean) {
            val contentRoot = activity.findViewById<View>(R.id.drawer_layout)
            contentRoot?.setVisible(visible)
        }

        @JvmStatic
        fun hideToolbar(activity: FragmentActivity) {
            // GONE rather than INVISIBLE, so the toolbar also stops taking layout space.
            activity.findViewById<Toolbar>(R.id.toolbar)?.visibility = View.GONE
        }

        @JvmStatic
        fun showToolbar(activity: FragmentActivity) {
            // Hosts without a toolbar (LoginActivity has login_toolbar) are left as they are.
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar) ?: return
            toolbar.visibility = View.VISIBLE
            toolbar.background = ColorDrawable(activity.getColor(R.color.black_blue))
            // Clears any title so only the background shows, and invalidate then requests a redraw
            // with the new background.
            toolbar.title = ""
            toolbar.invalidate()
        }
    }
}
