package app.help

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import app.errors.AppActivity
import com.brisato.commercial_drivers.android.service.Questions
import com.brisato.commercial_drivers.android.ui.profile.faq.FaqFragment
import com.brisato.commercial_drivers.android.ui.profile.faq.FaqQuestionTitleItem
import com.brisato.commercial_drivers.android.ui.profile.faq.faqFooterItem
import com.brisato.commercial_drivers.android.ui.profile.faq.faqItemsRenderer

/** The FAQ list's back arrow: back to the page that opened the help center. */
class FaqBackAction(private val fragment: FaqFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}

/**
 * The help center list: the section title, one row per question (a tap opens its answer) and the
 * help card, whose chat button follows [withinBusinessHours] (within business hours).
 */
class FaqListContent(
    private val faqItems: List<Questions>?,
    private val faqTitle: String,
    private val fragment: FaqFragment,
    private val withinBusinessHours: Boolean,
    private val activity: AppActivity,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            item(key = "faqQuestionTitle", content = { FaqQuestionTitleItem(faqTitle).invoke(this) })
            faqItems?.let { questions ->
                items(questions.size, key = { questions[it].id }, itemContent = faqItemsRenderer(questions, fragment))
            }
            item(key = "faqFooter", content = faqFooterItem(withinBusinessHours, activity))
        }
    }
}

/** The help card's call button: the dialer with the support number. */
class CallSupportAction(private val activity: AppActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:18005550100")))
    }
}

/** The FAQ footer's name for the help card: chat, email and call. */
@Composable
fun HelpContactButtons(
    modifier: Modifier,
    chatEnabled: Boolean,
    onChatClick: () -> Unit,
    onEmailClick: () -> Any,
    onCallClick: () -> Unit,
) = HelpContactCard(modifier, chatEnabled, onChatClick, { onEmailClick() }, onCallClick)
