/*
 * Map fragment that shows no exit animation: when leaving, it loads R.anim.no_animation. When
 * entering, it uses SupportMapFragment's default for the given transit and nextAnim.
 */
package app.ui.stations

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.brisato.commercial_drivers.android.R
import com.google.android.gms.maps.SupportMapFragment

class TransitionFragment : SupportMapFragment() {

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (!enter) {
            AnimationUtils.loadAnimation(context, R.anim.no_animation)
        } else {
            super.onCreateAnimation(transit, true, nextAnim)
        }
    }
}
