/*
 * Shows the fuel receipts from the last 90 days in a Compose screen, grouped into month sections.
 * It observes the view model's receipts LiveData and loading flag. On each composition the
 * receipts are filtered to that window and appended to month buckets that are seeded beforehand in
 * a LinkedHashMap, which ChangeHandler turns into lazy-list content. A screen view is logged on
 * every onStart.
 */
package com.brisato.commercial_drivers.android.ui.profile.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import app.torberex.ui.ChangeHandler
import app.cyredex.FuelTxBackAction
import app.cyredex.MonthHeaderFormatter
import app.cyredex.NextDayMapper
import app.cyredex.NotAfterDatePredicate
import app.cyredex.ReceiptHistoryFragment
import app.cyredex.ReceiptHistoryViewModel
import app.profile.compose.LazyScreen
import app.util.AnalyticsLogger.logScreenView
import androidx.compose.foundation.lazy.LazyListScope
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.ReceiptResult
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import ui.theme.LocalDimensions

@AndroidEntryPoint
class FuelTxHistoryFragment : ReceiptHistoryFragment() {
    /**
     * Scoped to this fragment through viewModels(), so it outlives configuration changes along
     * with its receipt state.
     */
    private val viewModel: ReceiptHistoryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (context == null) return null
        val root = ComposeView(requireContext())
        root.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        root.setContent {
            // Until the LiveData emits, the list is empty and only the seeded month headers show.
            val receiptResults: List<ReceiptResult> =
                viewModel.receiptsState.observeAsState().value ?: emptyList()
            // Insertion order is kept, so month sections appear in the order they are seeded,
            // current month first.
            val groupedTx = LinkedHashMap<String, List<ReceiptResult>>()
            val currentDate = LocalDate.now()
            // The window is 90 days rather than three calendar months, and both ends count, from
            // threeMonthsAgo through today.
            val threeMonthsAgo = currentDate.minusDays(90L)
            val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val monthFormat = DateTimeFormatter.ofPattern("MMMM")
            // One empty group per month covered by the last 90 days
            val monthKeySeq = generateSequence(threeMonthsAgo, NextDayMapper())
                .takeWhile(NotAfterDatePredicate(currentDate))
                .map(MonthHeaderFormatter(currentDate, this, monthFormat))
                .distinct()
            // The sequence runs from the oldest day to the newest, so reversing its distinct keys
            // puts today's month first in the map.
            for (monthKey in monthKeySeq.toList().reversed()) {
                groupedTx[monthKey] = emptyList()
            }
            val filteredTx = ArrayList<ReceiptResult>()
            // Iterating the reversed list reverses the receipts' incoming order within each month,
            // and receipts outside the window are dropped.
            for (element in receiptResults.reversed()) {
                val receiptDate = LocalDate.parse(element.transactionDate, dateFormat)
                if (!receiptDate.isBefore(threeMonthsAgo) && !receiptDate.isAfter(currentDate)) {
                    filteredTx.add(element)
                }
            }
            for (tx in filteredTx) {
                val localDate = LocalDate.parse(tx.transactionDate, dateFormat)
                // Comparing only the month works because a 90-day window cannot reach the same
                // month of the previous year; the key must match one seeded by
                // MonthHeaderFormatter.
                val monthName = if (localDate.month == currentDate.month) {
                    getString(R.string.current_month)
                } else {
                    localDate.format(monthFormat)
                }
                val monthKey = monthName.uppercase(Locale.ROOT)
                // Each append keeps the filtered order within its month, and the !! throws if this
                // month key was never seeded.
                groupedTx[monthKey] = groupedTx[monthKey]!! + tx
            }
            // Starts as true, so the progress indicator shows before the first loading value
            // arrives.
            val isRefreshingState = viewModel.isLoading.observeAsState(true)
            val modifier = Modifier.fillMaxWidth()
                .padding(bottom = LocalDimensions.current.bottomPadding)
            val title = stringResource(R.string.menu_my_receipts)
            val isRefreshing: Boolean = isRefreshingState.value
            val emptyStateNotice = stringResource(R.string.transaction_history_notice)
            val backAction = remember(this) { FuelTxBackAction(this) }
            // Keyed on the map instance, which is rebuilt on every composition, so the content
            // lambda is recreated each time as well.
            val content = remember(groupedTx, this) { ChangeHandler(1, groupedTx, this) as LazyListScope.() -> Unit }
            LazyScreen(
                title = title,
                modifier = modifier,
                action = backAction,
                showProgress = isRefreshing,
                bottomText = emptyStateNotice,
                content = content,
            )
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen logs another view.
        logScreenView(this, "FuelTxHistory")
    }
}
