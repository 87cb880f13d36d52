/*
 * Builds the FAQ list's footer as a lazy-list item lambda that shows HelpContactButtons with a
 * chat, an email and a call action, all tied to the given activity.
 */
package com.brisato.commercial_drivers.android.ui.profile.faq

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.help.CallSupportAction
import app.help.HelpContactButtons
import app.errors.AppActivity as HostActivity
import app.ui.stations.FeedbackEmailAction
import app.ui.stations.SupportActionHandler

internal fun faqFooterItem(
    chatEnabled: Boolean,
    activity: HostActivity,
): @Composable LazyItemScope.() -> Unit = {
    val modifier: Modifier = Modifier
    val chatAction = remember(activity) { SupportActionHandler(activity, 1) }
    val emailAction = remember(activity) { FeedbackEmailAction(activity, 1) }
    val callAction = remember(activity) { CallSupportAction(activity) }
    HelpContactButtons(
        modifier,
        chatEnabled,
        chatAction,
        emailAction,
        callAction,
    )
}
