package com.brisato.commercial_drivers.android.ui.route.saveroute
import N.*
import androidx.compose.ui.a_2
import androidx.compose.ui.b

import N.S_2
import N.l_2
import N.o1_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.h
import androidx.compose.ui.d_2
import base.BaseRouteFragment
import app.ui.buttons.ResultState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import app.nav.hideToolbar
import app.nav.setContentVisible
import app.profile.compose.LazyScreen
import ui.theme.Dimensions
import ui.theme.LocalDimensions
import w0.d1_2
import w0.k0_2

/**
 * Builds its whole UI in onCreateView from the shared model's route name, route name error and save
 * result.
 */
class SaveRouteFragment : BaseRouteFragment() {

    /**
     * Intentionally empty, because the content is set up in onCreateView instead.
     */
    override fun setupContent() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Returns null and creates no view while the fragment has no context.
        return context?.let {
            k0_2(requireContext()).apply {
                setViewCompositionStrategy(d1_2.a_2.a)
                setContent(
                    V.a_2(1804859072, true) { composer: l_2, changed: Int ->
                        if ((changed and 3) == 2 && composer.q()) {
                            composer.u()
                        } else {
                            val routeName = o1_2.c(sharedModel.routeNameFlow, composer)
                            val nameErrorState = o1_2.c(sharedModel.routeNameError.asStateFlow(), composer)
                            val saveResultState = o1_2.c(sharedModel.saveResult.asStateFlow(), composer)
                            composer.e(-1754120712)
                            // All three spacings read the same medium dimension. The top slot of
                            // the modifier gets 0.
                            val bottomPadding = (composer.y(LocalDimensions) as Dimensions).medium.value
                            composer.C()
                            composer.e(-1754120712)
                            val startPadding = (composer.y(LocalDimensions) as Dimensions).medium.value
                            composer.C()
                            composer.e(-1754120712)
                            val endPadding = (composer.y(LocalDimensions) as Dimensions).medium.value
                            composer.C()
                            val modifier = androidx.compose.foundation.layout.c_2.h(
                                d_2.a_2.b,
                                startPadding,
                                0.0F,
                                endPadding,
                                bottomPadding,
                                2
                            )
                            val content = V.c_2.b(
                                composer,
                                -1055370544,
                                SaveRouteScreen(this@SaveRouteFragment, routeName, nameErrorState)
                            )
                            LazyScreen(
                                this@SaveRouteFragment,
                                modifier,
                                0L,
                                null,
                                null,
                                null,
                                null,
                                null,
                                content,
                                composer,
                                100663296
                            )
                            // Read before building the collector. The collector reads saveResultState
                            // itself when it runs, while this value is what goes to S_2.b with it.
                            val saveResult = saveResultState.value
                            // Reuses the remembered collector unless its inputs changed
                            composer.e(886626285)
                            // Uses `or` rather than `||`, so composer.E is called for both inputs
                            // on every pass.
                            val inputsChanged = composer.E(saveResultState) or composer.E(this@SaveRouteFragment)
                            var collector = composer.f()
                            if (inputsChanged || collector == l_2.a_2.a) {
                                collector = SaveResultCollector(saveResultState, this@SaveRouteFragment)
                                composer.A(collector)
                            }
                            composer.C()
                            // The cast holds because the stored value was created as a
                            // SaveResultCollector.
                            S_2.b(composer, saveResult, collector as suspend (CoroutineScope) -> Unit)
                        }
                    } as @androidx.compose.runtime.Composable () -> Unit
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the name error on the shared model so it does not outlive this screen.
        sharedModel.setRouteNameError(ResultState.Empty)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so the toolbar and content stay hidden after
        // coming back from another screen.
        requireActivity().hideToolbar()
        requireActivity().setContentVisible(false)
    }
}
