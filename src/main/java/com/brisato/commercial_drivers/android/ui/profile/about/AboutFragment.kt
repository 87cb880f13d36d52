/*
 * Builds the About screen as Compose content hosted in a fragment, and logs a screen view on each
 * start. onCreateView returns null when no context is attached. Otherwise it creates a ComposeView
 * and sets up its composition. The composition builds the version label, title, background
 * modifier, navigation action and screen content, and passes them all to LazyScreen.
 */
package com.brisato.commercial_drivers.android.ui.profile.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import app.di.InjectedFragment
import app.profile.about.AboutScreenContent
import app.profile.about.DelayedNavigation
import app.profile.compose.LazyScreen
import app.util.AnalyticsLogger
import com.brisato.commercial_drivers.android.R
import ui.theme.AppColors

class AboutFragment : InjectedFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = if (context != null) {
        ComposeView(requireContext()).apply {
            // The composition is torn down when the view tree's lifecycle owner is destroyed, so
            // it follows the fragment's view rather than window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A resolved label plus a fixed suffix; for example, a label of "Version" gives
                // "Version 3.0.0".
                val version = getString(R.string.app_version) + " 3.0.0"

                val screenModifier = Modifier.fillMaxSize().background(AppColors.error, RectangleShape)
                val screenTitle = stringResource(id = R.string.screen_title_about)

                // Keyed on the fragment, so recompositions reuse one action instance instead of
                // allocating a new one each time.
                val navigateAction = remember(this@AboutFragment) { DelayedNavigation(this@AboutFragment) }
                // Rebuilt only if the version text or the fragment changes.
                val screenContent = remember(version, this@AboutFragment) {
                    AboutScreenContent(version, this@AboutFragment)
                }

                LazyScreen(
                    title = screenTitle,
                    modifier = screenModifier,
                    action = navigateAction,
                    content = screenContent,
                )
            }
        }
    } else null

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen logs another view.
        AnalyticsLogger.logScreenView(this, "About")
    }

}
