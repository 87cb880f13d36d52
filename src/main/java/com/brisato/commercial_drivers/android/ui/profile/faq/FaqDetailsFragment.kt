/*
 * Shows a single FAQ entry. It reads the question and answer from the fragment arguments and
 * renders them through FaqDetailsScreen inside a padded Screen. The toolbar is hidden whenever the
 * fragment pauses, and a screen view is logged on each start.
 */
package com.brisato.commercial_drivers.android.ui.profile.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.di.InjectedFragment
import app.nav.ToolbarController
import app.profile.compose.Screen
import app.util.AnalyticsLogger
import ui.theme.LocalDimensions

class FaqDetailsFragment : InjectedFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = if (context != null) {
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // If the argument is absent, the safe call yields null, and toString turns it into
                // the text "null" rather than leaving it null.
                val faqQuestion = arguments?.getString("FaqQuestion").toString()
                val faqAnswer = arguments?.getString("FaqAnswer").toString()
                Screen(modifier = Modifier.padding(LocalDimensions.current.contentPadding)) {
                    // The screen object is built and then invoked at once with the Screen's
                    // receiver, which must be a ColumnScope to match FaqDetailsScreen.invoke.
                    FaqDetailsScreen(
                        question = faqQuestion,
                        answer = faqAnswer,
                        fragment = this@FaqDetailsFragment,
                    ).invoke(this)
                }
            }
        }
    } else null

    override fun onPause() {
        super.onPause()
        // Called after super.onPause while the fragment is still attached, so requireActivity does
        // not throw here.
        ToolbarController.hideToolbar(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        AnalyticsLogger.logScreenView(this, "FaqDetails")
    }

}
