/*
 * Reports which adapter position sits nearest the centre of a RecyclerView as it scrolls, and
 * tells the listener only when that position changes.
 */
package app.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

class ScrollPositionListener(
    private val recyclerView: RecyclerView,
    private val listener: PositionListener
) : View.OnScrollChangeListener {

    private val snapHelper = LinearSnapHelper()

    private var lastPosition = RecyclerView.NO_POSITION

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val layoutManager = recyclerView.layoutManager
        val position = layoutManager?.let { manager ->
            snapHelper.findSnapView(manager)?.let { pillView ->
                manager.getPosition(pillView)
            }
        } ?: RecyclerView.NO_POSITION

        // lastPosition starts as NO_POSITION, so an empty list or a missing layout manager raises
        // no event until a real position appears.
        if (lastPosition != position) {
            listener.onPositionChanged(position)
            lastPosition = position
        }
    }
}
