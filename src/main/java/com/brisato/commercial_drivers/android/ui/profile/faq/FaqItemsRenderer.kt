/*
 * Returns an indexed lazy-list item lambda that renders one FAQ question and sends its clicks to
 * the fragment's clickAction.
 */
package com.brisato.commercial_drivers.android.ui.profile.faq

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.help.FaqQuestion
import com.brisato.commercial_drivers.android.service.Questions

internal fun faqItemsRenderer(
    questions: List<Questions>,
    fragment: FaqFragment,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val current = questions[index]
    val clickAction = remember(fragment) { fragment::clickAction }
    FaqQuestion(current, clickAction)
}
