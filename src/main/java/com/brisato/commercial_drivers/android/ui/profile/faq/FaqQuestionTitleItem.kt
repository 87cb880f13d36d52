/*
 * Renders one FAQ question as a lazy-list item. The text uses the outline color and the
 * titleMedium style, and it carries a test tag and question-title semantics for tests and
 * accessibility.
 */
package com.brisato.commercial_drivers.android.ui.profile.faq

import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import app.help.FaqQuestionTitleSemantics
import ui.theme.AppColors
import ui.theme.LocalDimensions

class FaqQuestionTitleItem(
    private val question: String
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        with(lazyItemScope) {
            // In the modifier chain, wrapContentHeight measures the already padded text, so the
            // item is as tall as the text plus contentPadding on each side.
            Text(
                text = question,
                color = AppColors.outline,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier
                    .testTag("faqQuestionTitle")
                    .semantics(properties = FaqQuestionTitleSemantics())
                    .wrapContentHeight()
                    .padding(LocalDimensions.current.contentPadding),
            )
        }
    }
}
