// AndroidX RecyclerView: scrollToPosition under its R8-shrunk name e0, as the map's centring handler
// (package app.ui.stations) calls it.
package app.ui.stations

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.e0(position: Int) = scrollToPosition(position)
