package app.map.search

import app.filter.FilterState
import com.brisato.commercial_drivers.android.ui.map.search.SearchFragment
import f0.*
import g0.*
import k9.*

class SearchFilterChangeHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // kind picks the branch and the casts of target and value; a mismatched pair throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val filter = value as FilterState
                val fragment = target as SearchFragment
                fragment.sharedModel.filterState.value = filter
            }
            else -> {
                val layer = value as F_2
                val state = target as e0_2
                layer.I0(d_2.d(state.e()))
            }
        }
    }
}
