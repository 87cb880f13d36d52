/*
 * Builds a PlayerBinding from the inflated tour layout and three views found in it by id.
 */
package tour

import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import app.ui.binding.PlayerBinding
import com.brisato.commercial_drivers.android.R
import androidx.fragment.app.Fragment

/** Inflates the tour's player layout (fragment_fuel_purchase_tour) for the fragment's lazy binding. */
class PlayerBindingInitializer(private val fragment: Fragment) : Function0<PlayerBinding> {
    override fun invoke(): PlayerBinding {
        // Inflated without a parent, so no container layout params apply; the cast throws unless
        // the root is a ConstraintLayout.
        val root = fragment.layoutInflater.inflate(R.layout.fragment_fuel_purchase_tour, null, false) as ConstraintLayout
        // The views are looked up in root, not in the activity.
        return PlayerBinding(
            root,
            root.findViewById<Button>(R.id.close_button),
            root.findViewById<PlayerView>(R.id.player_view),
            root.findViewById<FrameLayout>(R.id.video_container)
        )
    }
}
