/*
 * Shows the help-center FAQ list. A FaqViewModel scoped to this fragment exposes the help-center
 * data and a loading flag as LiveData. The composition observes both, builds FaqListContent from
 * the title and questions, and passes it to LazyScreen, which shows progress while loading. A
 * business-hours flag, computed once per composition, goes into the content. The toolbar is hidden
 * on each resume, and a screen view is logged on each start.
 */
package com.brisato.commercial_drivers.android.ui.profile.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import app.help.FaqBackAction
import app.help.FaqListContent
import app.help.FaqViewModel
import app.di.InjectedFragment
import app.errors.AppActivity as HostActivity
import app.nav.ToolbarController
import app.profile.compose.LazyScreen
import app.util.AnalyticsLogger
import com.brisato.commercial_drivers.android.R
import java.util.Calendar
import java.util.TimeZone

class FaqFragment : InjectedFragment() {

    /**
     * Scoped to this fragment and created lazily the first time the composition reads it.
     */
    private val viewModel: FaqViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = context?.let {
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The fragment must be hosted by this activity type; otherwise the cast throws when
            // the view is created.
            val hostActivity = requireActivity() as HostActivity
            setContent {
                // Null until the LiveData has a value, so the title and items below must cope with
                // missing data.
                val helpFaq = viewModel.helpCenter.observeAsState().value
                // Before data arrives, the null title turns into the text "null" through toString.
                val faqTitle = helpFaq?.title.toString()
                val faqItems = helpFaq?.questions

                // Starts as true, so the progress shows until the view model emits a value.
                val isLoadingState = viewModel.isLoading.observeAsState(true)

                // Computed once: whether the next hour in Eastern time falls within 8..19
                val withinBusinessHours = remember {
                    val calendar = Calendar.getInstance(TimeZone.getTimeZone("America/Toronto"))
                    val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
                    // Worked cases: at 18:30 the hour is 18, 18 + 1 = 19 is in range, so true. At
                    // 19:10, 20 is out of range, so false. At 07:05, 8 gives true. At 23:00 the
                    // value is 24, which is not wrapped to 0, so false.
                    val startHour = currentHour + 1
                    startHour in 8..19
                }

                val screenTitle = stringResource(id = R.string.screen_title_dashboard_help_center)
                val isLoading = isLoadingState.value

                val backAction = remember(this@FaqFragment) { FaqBackAction(this@FaqFragment) }
                // withinBusinessHours is not a key because it never changes after the first
                // composition.
                val screenContent = remember(faqItems, faqTitle, this@FaqFragment, hostActivity) {
                    FaqListContent(
                        faqItems = faqItems,
                        faqTitle = faqTitle,
                        fragment = this@FaqFragment,
                        withinBusinessHours = withinBusinessHours,
                        activity = hostActivity
                    )
                }

                LazyScreen(
                    title = screenTitle,
                    modifier = Modifier.fillMaxSize(),
                    action = backAction,
                    showProgress = isLoading,
                    content = screenContent,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is hidden again when returning to this screen from
        // another one.
        ToolbarController.hideToolbar(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        AnalyticsLogger.logScreenView(this, "Faq")
    }

}
