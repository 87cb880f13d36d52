/*
 * Shows a single receipt's detail screen in a Hilt-injected fragment drawn entirely with Compose.
 * onCreateView builds a ComposeView that turns the TX_DATE argument into the screen title and
 * passes it, along with ReceiptDetailScreenBuilder content, to LazyScreen. The top slot holds
 * ReceiptContent's share button, whose click handler gets the fragment and the root view as its
 * anchor.
 */
package com.brisato.commercial_drivers.android.ui.profile.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import app.torberex.ui.ApplyShareTagSetter
import app.cyredex.ExportReceiptClick
import app.cyredex.ReceiptDetailComposables
import app.cyredex.ReceiptDetailFragment
import app.cyredex.ReceiptDetailScreenBuilder
import app.profile.compose.LazyScreen
import app.util.DispatcherProvider
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import ui.theme.LocalDimensions

@AndroidEntryPoint
class CyreDexReceiptFragment : ReceiptDetailFragment() {
    /**
     * Hilt sets this once the fragment is attached, and it is lateinit, so reading it before
     * injection throws.
     */
    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Composable
    fun ReceiptContent(
        modifier: Modifier = Modifier,
        anchorView: View = LocalView.current.rootView,
    ) {
        // Remembered per fragment and anchor view, so recomposition reuses one click handler
        // instead of building a new one each time.
        val exportClick = remember(this, anchorView) {
            ExportReceiptClick(this, anchorView)
        }
        IconButton(
            onClick = exportClick,
            modifier = modifier.testTag("shareButton").semantics(properties = ApplyShareTagSetter(1)),
            content = ReceiptDetailComposables.shareIcon,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A ComposeView needs a context, so no view is returned without one.
        if (context == null) return null
        val root = ComposeView(requireContext())
        // Ties disposal of the composition to the destruction of the view tree's lifecycle owner,
        // not to the view being detached.
        root.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        root.setContent {
            val date = arguments?.getString("TX_DATE")
            val formattedDate = if (date != null) {
                // TX_DATE must be an ISO yyyy-MM-dd string or parse throws; it is reformatted with
                // the full month name, an unpadded day and the year, and a missing date gives an
                // empty title.
                LocalDate.parse(date).format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))
            } else {
                ""
            }
            val modifier = Modifier.fillMaxWidth()
                .padding(top = LocalDimensions.current.topPadding)
            val content = remember(this, formattedDate) {
                ReceiptDetailScreenBuilder(this, formattedDate)
            }
            LazyScreen(
                title = formattedDate,
                modifier = modifier,
                topSlot = { ReceiptContent() },
                content = content,
            )
        }
        return root
    }
}
