/*
 * Kind 0 forwards a picked station to the search fragment tagged as a nearby pick; any other kind
 * clears the auth model's loading flag on receiving a possibly null failure result. Kind and
 * target must match, or the casts throw.
 */
package app.map.search

import app.result.Result
import app.filter.Station
import app.ui.password.AuthViewModel
import com.brisato.commercial_drivers.android.ui.map.search.SearchFragment

class NearbySelectionHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val station = value as Station
                val fragment = target as SearchFragment
                fragment.onStationPicked(station, SearchStatus.NEAR_BY)
            }
            else -> {
                val state = value as Result.Failure?
                val model = target as AuthViewModel
                model.isLoading.value = false
            }
        }
    }
}
