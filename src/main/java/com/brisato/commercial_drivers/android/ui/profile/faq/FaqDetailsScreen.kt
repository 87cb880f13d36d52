/*
 * Lays out the FAQ detail column: the question as a heading, the answer as body text, and a
 * centered button wired to BackToTopAction for the fragment. Each element carries a test tag and a
 * semantics block, so tests and accessibility services can find it. Spacers of sectionSpacing
 * separate the three parts.
 */
package com.brisato.commercial_drivers.android.ui.profile.faq

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.ui.buttons.Button as ActionButton
import app.help.BackToTopAction
import app.help.BackToTopSemantics
import app.help.FaqAnswerSemantics
import app.help.FaqQuestionSemantics
import com.brisato.commercial_drivers.android.R
import ui.theme.AppColors
import ui.theme.LocalDimensions
import java.util.Locale

/**
 * Implements the composable function type over ColumnScope, so the caller can invoke it directly
 * with its own column scope.
 */
class FaqDetailsScreen(
    private val question: String,
    private val answer: String,
    private val fragment: FaqDetailsFragment
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(screenScope: ColumnScope) {
        // Entering the column scope is what makes align(Alignment.CenterHorizontally) on the
        // button modifier resolve, since that overload is a ColumnScope member.
        with(screenScope) {
            Text(
                text = question,
                color = AppColors.outline,
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier
                    .testTag("faqQuestion")
                    .semantics(properties = FaqQuestionSemantics()),
            )
            Spacer(modifier = Modifier.height(LocalDimensions.current.sectionSpacing))
            Text(
                text = answer,
                color = AppColors.outline,
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier
                    .testTag("faqAnswer")
                    .semantics(properties = FaqAnswerSemantics()),
            )
            Spacer(modifier = Modifier.height(LocalDimensions.current.sectionSpacing))
            // Uppercasing with Locale.ROOT gives the same result on every device locale, instead
            // of locale-specific case rules such as Turkish dotted and dotless i.
            val actionText =
                stringResource(id = R.string.faq_all_questions_action).uppercase(Locale.ROOT)
            val buttonModifier = Modifier
                .testTag("buttonBackToTopQuestions")
                .semantics(properties = BackToTopSemantics())
                .align(Alignment.CenterHorizontally)
            // Keyed on the fragment, so one action instance serves all recompositions.
            val backAction = remember(fragment) {
                BackToTopAction(fragment)
            }
            ActionButton(
                text = actionText,
                onClick = backAction,
                modifier = buttonModifier,
            )
        }
    }

}
