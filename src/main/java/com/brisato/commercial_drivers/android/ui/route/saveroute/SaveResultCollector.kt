package com.brisato.commercial_drivers.android.ui.route.saveroute

import androidx.compose.runtime.State
import app.ui.buttons.ResultState
import com.brisato.commercial_drivers.android.R
import errors.AppError
import kotlinx.coroutines.CoroutineScope
import app.nav.NavControllerLookup.Companion.findNavController
import result.SearchResultList
import g3.c
import g3.q

/**
 * Acts on the latest save result. It navigates on success and sets a name error on known failures.
 * Loading does nothing.
 */
class SaveResultCollector(
    private val state: State<SearchResultList<Unit>>,
    private val fragment: SaveRouteFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val value = state.value) {
            is SearchResultList.Loading, SearchResultList.Empty -> Unit

            is SearchResultList.Success -> {
                val navController = findNavController(fragment)
                if (navController.q(
                        R.id.saveRouteFragment,
                        true,
                        false
                    )
                ) navController.c()
            }

            is SearchResultList.Failure -> {
                val error = value.error
                // Uses the same messages RouteNameInputHandler gives for blank and duplicate
                // names. Other errors leave the name error unchanged.
                if (error == AppError.RouteName.Empty) {
                    fragment.sharedModel.setSearchStatus(ResultState.Error(2132017692))
                } else if (error == AppError.RouteName.Duplicate) {
                    fragment.sharedModel.setSearchStatus(ResultState.Error(2132017297))
                }
            }
        }
    }
}
