/*
 * Shows or hides a list inside a card on each click, animates the change across the card and swaps
 * the arrow icon to match the new state.
 */
package app.stations.ui

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brisato.commercial_drivers.android.R

class ExpandToggleListener(
    hiddenView: RecyclerView,
    val cardView: ViewGroup,
    val arrow: ImageView
) :
    View.OnClickListener {

    /**
     * Kept as a plain View because only its visibility is read and set.
     */
    val hiddenView: View = hiddenView

    override fun onClick(view: View) {
        if (hiddenView.visibility == View.VISIBLE) {
            // Must come before the visibility change so the transition records the start state and
            // animates it to the new one.
            TransitionManager.beginDelayedTransition(cardView, AutoTransition())
            hiddenView.visibility = View.GONE
            arrow.setImageResource(R.drawable.ic_arrow_left)
        } else {
            TransitionManager.beginDelayedTransition(cardView, AutoTransition())
            hiddenView.visibility = View.VISIBLE
            arrow.setImageResource(R.drawable.ic_arrow_down)
        }
    }
}
