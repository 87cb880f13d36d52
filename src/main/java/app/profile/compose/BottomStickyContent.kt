package app.profile.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import app.ui.buttons.FillSpacers
import ui.theme.AppColors
import ui.theme.AppTypography
import ui.theme.Dimensions
import ui.theme.DimensionsDefaults

// Scaffold content of LazyScreen: the list (or a placeholder in progress mode)
// with an optional text laid over it.
class BottomStickyContent(
    private val showProgress: Boolean,
    private val modifier: Modifier,
    private val listState: LazyListState,
    private val content: LazyListScope.() -> Unit,
    private val bottomText: String?
) {
    /**
     * LazyScreen passes showProgress as such, so while progress shows the list is replaced by a
     * placeholder and listState is not attached.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(bottomPadding: PaddingValues) {
        Box {
            if (showProgress) {
                FillSpacers.Spacer(modifier.padding(bottomPadding))
            } else {
                // Scaffold padding keeps the first and last items clear of the top bar and bottom
                // slot.
                LazyColumn(
                    modifier = modifier.fillMaxWidth().padding(bottomPadding),
                    state = listState,
                    content = content
                )
            }
            // matchParentSize takes the Box size from the list or placeholder without enlarging
            // it, so the text overlays them rather than adding height.
            bottomText?.let {
                val dimensions: Dimensions = DimensionsDefaults.localDimensions.current
                Text(
                    text = it,
                    modifier = Modifier
                        .testTag("bottomStickyText")
                        .semantics { testTagsAsResourceId = true }
                        .matchParentSize()
                        .padding(dimensions.dp6),
                    textAlign = TextAlign.Center,
                    style = AppTypography().labelSmall.copy(color = AppColors.black)
                )
            }
        }
    }
}
