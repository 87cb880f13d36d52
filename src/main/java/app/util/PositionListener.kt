/*
 * Callback that receives the new adapter position whenever the tracked scroll position changes.
 */
package app.util

interface PositionListener {
    fun onPositionChanged(position: Int)
}
