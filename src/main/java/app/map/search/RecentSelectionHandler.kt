package app.map.search

import app.filter.Station
import com.brisato.commercial_drivers.android.ui.map.search.SearchFragment
import f0.*
import g0.*
import k9.*

class RecentSelectionHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 0 reports the tapped station as a RECENT pick; other kinds cast target and value
        // differently.
        when (kind) {
            0 -> {
                val station = value as Station
                val fragment = target as SearchFragment
                fragment.onStationPicked(station, SearchStatus.RECENT)
            }
            else -> {
                val layer = value as F_2
                val state = target as e0_2
                layer.F(d_2.e((state.t.d() as d_2).a))
            }
        }
    }
}
