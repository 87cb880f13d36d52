/*
 * Hosts the save-route screen in a ComposeView. Its composition collects three shared-model flows,
 * passes the name and error States to SaveRouteScreen inside a padded LazyScreen, and relaunches a
 * SaveResultCollector effect whenever the save result changes. State moves through the shared
 * model: RouteNameInputHandler and SaveResultCollector write routeNameError, which this
 * composition collects and the field shows. The lifecycle callbacks clear that error on destroy
 * and hide the activity's toolbar and content on resume.
 */
package com.brisato.commercial_drivers.android.ui.route.saveroute
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

import bridge.runtime.LaunchedEffect
import bridge.runtime.collectAsState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import base.BaseRouteFragment
import app.ui.buttons.ResultState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import app.nav.hideToolbar
import app.nav.setContentVisible
import app.profile.compose.LazyScreen
import ui.theme.Dimensions
import ui.theme.LocalDimensions
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.padding

/**
 * Builds its whole UI in onCreateView from the shared model's route name, route name error and save
 * result.
 */
class SaveRouteFragment : BaseRouteFragment() {

    /**
     * A no-op; the content comes from the ComposeView that onCreateView returns.
     */
    override fun setupContent() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Returns null when the fragment has no context, so no view is created then.
        return context?.let {
            ComposeView(requireContext()).apply {
                // The composition is disposed when the view tree's lifecycle owner is destroyed,
                // not when the view detaches, so it survives the view leaving and rejoining a
                // window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent(
                    composableLambdaInstance(1804859072, true) { composer: Composer, changed: Int ->
                        if ((changed and 3) == 2 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            // Each collectAsState yields a State that updates when its flow emits.
                            // routeName and nameErrorState go to SaveRouteScreen as States, so
                            // their values are read there.
                            val routeName = collectAsState(sharedModel.routeNameFlow, composer)
                            val nameErrorState = collectAsState(sharedModel.routeNameError.asStateFlow(), composer)
                            val saveResultState = collectAsState(sharedModel.saveResult.asStateFlow(), composer)
                            // Each padding reads LocalDimensions' medium in its own group under
                            // the same key, so all three values are equal.
                            composer.startReplaceableGroup(-1754120712)
                            val bottomPadding = (composer.consume(LocalDimensions) as Dimensions).medium
                            composer.endReplaceableGroup()
                            composer.startReplaceableGroup(-1754120712)
                            val startPadding = (composer.consume(LocalDimensions) as Dimensions).medium
                            composer.endReplaceableGroup()
                            composer.startReplaceableGroup(-1754120712)
                            val endPadding = (composer.consume(LocalDimensions) as Dimensions).medium
                            composer.endReplaceableGroup()
                            // Only start, end and bottom are padded; the top gets no padding.
                            val modifier = Modifier.padding(
                                start = startPadding,
                                end = endPadding,
                                bottom = bottomPadding,
                            )
                            // Wraps SaveRouteScreen as a tracked composable lambda, which
                            // LazyScreen takes as its content.
                            val content = composableLambda(
                                composer,
                                -1055370544,
                                true,
                                SaveRouteScreen(this@SaveRouteFragment, routeName, nameErrorState)
                            )
                            // Passes the fragment, the padding modifier and the content; the other
                            // arguments are given as null or 0L.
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
                            // itself when it runs, while this value is what goes to LaunchedEffect with it.
                            val saveResult = saveResultState.value
                            // Reuses the remembered collector unless its inputs changed
                            composer.startReplaceableGroup(886626285)
                            // Uses `or` rather than `||`, so composer.changed is called for both inputs
                            // on every pass.
                            val inputsChanged = composer.changed(saveResultState) or composer.changed(this@SaveRouteFragment)
                            // Composer.Empty means nothing has been stored in this slot yet, which
                            // is the case on the first composition.
                            var collector = composer.rememberedValue()
                            if (inputsChanged || collector == Composer.Empty) {
                                collector = SaveResultCollector(saveResultState, this@SaveRouteFragment)
                                composer.updateRememberedValue(collector)
                            }
                            composer.endReplaceableGroup()
                            // Keyed on saveResult, so each new save result cancels the running
                            // collector and launches it again.
                            LaunchedEffect(composer, saveResult, collector as suspend (CoroutineScope) -> Unit)
                        }
                    } as @androidx.compose.runtime.Composable () -> Unit
                )
            }
        }
    }

    /**
     * Clears the name error so that a screen reading routeNameError from the shared model later
     * does not start with this screen's error.
     */
    override fun onDestroy() {
        super.onDestroy()
        sharedModel.setRouteNameError(ResultState.Empty)
    }

    /**
     * Runs on every resume, not only on the first, so coming back to this fragment hides the
     * toolbar and content again.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().hideToolbar()
        requireActivity().setContentVisible(false)
    }
}
