package com.brisato.commercial_drivers.android.ui.profile

import app.util.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import ui.theme.AppColors
import com.brisato.commercial_drivers.android.R
import app.errors.AppActivity as HostActivity
import app.di.InjectedFragment
import app.profile.ui.ProfileListBuilder
import screens.LazyScreen
import ui.theme.LocalAppTheme
import app.main.MainViewModel

class ProfileFragment : InjectedFragment() {

    val viewModel by viewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Returns null, so no view is built, when the fragment has no context (not attached). The
        // context is a Hilt wrapper, so its activity is the one cast to HostActivity.
        return context?.let { requireActivity() }?.let { activity ->
            ComposeView(requireContext()).apply {
                // Disposes the composition only when the fragment's view lifecycle is destroyed,
                // not when the view merely leaves the window.
                this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // The host must be a HostActivity; the cast also smart-casts activity for the list below
                activity as HostActivity
                setContent {
                    // Each item builder gets this fragment for navigation and the HostActivity for
                    // items that need it.
                    LazyScreen(
                        fragment = this@ProfileFragment,
                        modifier = Modifier.fillMaxSize().background(AppColors.error, RectangleShape),
                        backgroundColor = LocalAppTheme.current.backgroundColor,
                        title = stringResource(R.string.profile),
                        itemContent = ProfileListBuilder(this@ProfileFragment, activity)
                    )

                    // The Unit key makes this run once each time the content enters composition,
                    // so recomposition does not log the screen view again.
                    LaunchedEffect(Unit) {
                        AnalyticsLogger.logScreenView(this@ProfileFragment, "Profile")
                    }

                    DisposableEffect(Unit) {
                        onDispose {
                        }
                    }
                }
            }
        }
    }
}
