/*
 * Reacts to the save result each time it is launched as an effect. It does nothing while loading
 * or empty. On success it leaves the save-route screen. On failure it turns the two route name
 * errors into messages on the shared model, which the name field shows.
 */
package com.brisato.commercial_drivers.android.ui.route.saveroute

import androidx.compose.runtime.State
import app.ui.buttons.ResultState
import com.brisato.commercial_drivers.android.R
import errors.AppError
import kotlinx.coroutines.CoroutineScope
import app.nav.NavControllerLookup.Companion.findNavController
import result.SaveResult

class SaveResultCollector(
    private val state: State<SaveResult<Unit>>,
    private val fragment: SaveRouteFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reads state.value when the block runs, so it sees the State's current value.
        when (val value = state.value) {
            is SaveResult.Loading, SaveResult.Empty -> Unit

            is SaveResult.Success -> {
                val navController = findNavController(fragment)
                // Pops the back stack down to saveRouteFragment, with true also removing
                // saveRouteFragment itself.
                navController.popBackStack(
                        R.id.saveRouteFragment,
                        true,
                        false
                    )
            }

            is SaveResult.Failure -> {
                val error = value.error
                // Any other failure leaves routeNameError as it was, so nothing is shown for it
                // here.
                if (error == AppError.RouteName.Empty) {
                    fragment.sharedModel.setRouteNameError(ResultState.Error(R.string.route_name_empty))
                } else if (error == AppError.RouteName.Duplicate) {
                    fragment.sharedModel.setRouteNameError(ResultState.Error(R.string.duplicate_route_name))
                }
            }
        }
    }
}
