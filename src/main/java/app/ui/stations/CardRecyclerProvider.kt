/*
 * Returns a fresh ScrollPositionListener on each call, tied to the card recycler and the given
 * PositionListener. fragment.binding is read only at call time, not at construction.
 */
package app.ui.stations

import app.util.PositionListener
import app.util.ScrollPositionListener
import com.brisato.commercial_drivers.android.ui.map.StationsFragment

/**
 * Creates a scroll position listener for the card recycler.
 */
class CardRecyclerProvider(
    private val fragment: StationsFragment,
    private val listener: PositionListener,
) : () -> ScrollPositionListener {
    override fun invoke(): ScrollPositionListener {
        return ScrollPositionListener(fragment.binding.cardRecycler, listener)
    }
}
