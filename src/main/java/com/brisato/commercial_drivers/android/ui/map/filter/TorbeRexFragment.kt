/*
 * Hosts a Compose screen listing filter categories from the shared view model, with the clear and
 * apply buttons pinned at the bottom. onStart prepares the view model and logs the screen view,
 * onResume hides the activity toolbar and content, and onPause shows the content again. While the
 * composition lives, a back press callback is registered with the activity and removed when the
 * composition is disposed.
 */
package com.brisato.commercial_drivers.android.ui.map.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import app.errors.ViewModelFragment
import app.nav.ToolbarController
import app.profile.compose.LazyScreenWithLayout
import app.torberex.ui.FilterListContent
import app.util.AnalyticsLogger
import com.brisato.commercial_drivers.android.R

/**
 * Fragment for managing fuel filter settings.
 * Displays a list of available filters
 * and provides buttons to apply or clear filters.
 */
class TorbeRexFragment : ViewModelFragment() {

    override fun onHidden() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // With no context, the fragment returns no view.
        return context?.let {
            ComposeView(it).apply {
                // Dispose of the Composition when the view's LifecycleOwner
                // is destroyed
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // The list starts empty and updates whenever the view model's filterItems
                    // emits.
                    val filterCategories = sharedModel.filterItems.collectAsState(listOf())
                    this@TorbeRexFragment.LazyScreenWithLayout(
                        title = stringResource(R.string.filter),
                        modifier = Modifier.fillMaxSize(),
                        useBackgroundColor = false,
                        bottomContent = { FilterButtonsContent(this@TorbeRexFragment) },
                    ) {
                        // FilterListContent returns a function that is applied to the layout's
                        // content scope.
                        FilterListContent(filterCategories, this@TorbeRexFragment)(this)
                    }

                    // Route the system back press to the view model while the screen is shown
                    DisposableEffect(Unit) {
                        val callback = FilterBackPressCallback(this@TorbeRexFragment)
                        requireActivity().onBackPressedDispatcher.addCallback(callback)
                        // Removing the callback on dispose stops it from catching back presses
                        // after this screen's composition ends.
                        onDispose { callback.remove() }
                    }

                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes the content hiding done in onResume.
        ToolbarController.setContentVisible(requireActivity(), true)
    }

    override fun onResume() {
        super.onResume()
        ToolbarController.hideToolbar(requireActivity())
        ToolbarController.setContentVisible(requireActivity(), false)
    }

    override fun onStart() {
        super.onStart()
        // Initialize the view model data
        sharedModel.hasLocationPermission = true
        // Runs on every start, including a return from the background, after the permission flag
        // is set.
        sharedModel.applyCurrentFilters()
        AnalyticsLogger.logScreenView(this, "TorbeRex")
    }
}
