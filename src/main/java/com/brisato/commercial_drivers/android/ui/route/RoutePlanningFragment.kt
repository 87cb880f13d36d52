package com.brisato.commercial_drivers.android.ui.route

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import com.brisato.commercial_drivers.android.R
import app.nav.hideToolbar
import app.nav.setContentVisible
import base.BaseRouteFragment
import app.routes.RouteListContentLambda
import app.routes.NavigateBackAction
import app.routes.loadRoutes
import screens.LazyScreen

class RoutePlanningFragment :BaseRouteFragment(){
    /**
     * Does nothing here. The list is reloaded by viewModel.refresh in onResume.
     */
    override fun onRefresh() { }

    fun navigateToCreateRoute(isExistingRoute: Boolean = false) =
        with(viewModel) {
            // Set before navigating, so the form can tell a new route from an existing one when it
            // opens.
            editMode.value = !isExistingRoute
            findNavController().navigate(R.id.action_to_route_request_form)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?=
        context?.let {
            ComposeView(it).apply {
                // The composition is disposed with the view tree lifecycle, not on detach, so it
                // is released when the fragment's view is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // Starts with an empty list until the stations flow emits.
                    val routes = viewModel.savedRoutes.collectAsState(emptyList())
                    LazyScreen(fragment = this@RoutePlanningFragment,
                        header = stringResource(R.string.route_screen_title),
                        isLoading = false,
                        emptyListCallback = routes.value.isNotEmpty(),
                        onBackPressed = NavigateBackAction(this@RoutePlanningFragment),
                        header2 = {
                            RouteCreateButtonScreen(this@RoutePlanningFragment)
                        },
                        listCallback = RouteListContentLambda(routes, this@RoutePlanningFragment)
                    )
                }
            }
        }

    override fun onResume() {
        super.onResume()
        requireActivity().hideToolbar()
        requireActivity().setContentVisible(false)
        // Runs on every return to this screen, including coming back from the route form.
        viewModel.savedRoutes.value = loadRoutes()
    }
}
