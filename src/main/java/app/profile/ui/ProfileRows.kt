/*
 * Builds the rows of the profile screen's list. ProfileActionRow draws one row: a label, an
 * optional arrow icon and an optional divider, clickable only when an action is given.
 * ProfileListBuilder is handed to a lazy list and adds six items in a fixed order, each keyed by a
 * string and drawn by an item class that receives the fragment; the sign-out item also gets the
 * activity.
 */
package app.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.errors.AppActivity
import app.ui.buttons.ListDivider
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.profile.AboutItem
import com.brisato.commercial_drivers.android.ui.profile.ChangePasswordItem
import com.brisato.commercial_drivers.android.ui.profile.GetHelpItem
import com.brisato.commercial_drivers.android.ui.profile.ProfileFragment
import com.brisato.commercial_drivers.android.ui.profile.ReplaceCardItem
import com.brisato.commercial_drivers.android.ui.profile.SignOutItem
import com.brisato.commercial_drivers.android.ui.profile.TransactionHistoryItem
import ui.theme.AppColors
import ui.theme.AppTypography
import ui.theme.LocalDimensions

/**
 * A row of the profile and about lists: the label (tagged [contentTag]), an arrow when [showArrow],
 * a divider under it when [hasDivider]; a tap runs [onClickAction], a row without one is plain text.
 */
@Composable
fun ProfileActionRow(
    labelTitle: String,
    contentTag: String,
    showArrow: Boolean = true,
    hasDivider: Boolean = false,
    onClickAction: (() -> Unit)? = null,
) {
    // Without an action no clickable modifier is added, so the row shows no press indication and
    // reads as plain text.
    val clickable = if (onClickAction != null) Modifier.clickable(onClick = onClickAction) else Modifier
    // The clickable comes after the white background and wraps the whole column, so a tap on the
    // divider area also runs the action.
    Column(Modifier.fillMaxWidth().background(AppColors.white).then(clickable)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = LocalDimensions.current.spacingMedium,
                vertical = LocalDimensions.current.spacingMedium
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the label all width the arrow does not use, so long labels wrap
            // instead of pushing the arrow out; contentTag serves as both test tag and content
            // description.
            Text(
                text = labelTitle,
                modifier = Modifier.testTag(contentTag).semantics { contentDescription = contentTag }.weight(1f),
                color = AppColors.outline,
                style = AppTypography().titleSmall
            )
            if (showArrow) {
                // The arrow has no content description, so accessibility services read only the
                // label.
                Icon(
                    painter = painterResource(R.drawable.expand_icon),
                    contentDescription = null,
                    modifier = Modifier.size(LocalDimensions.current.iconSize),
                    tint = AppColors.tertiary
                )
            }
        }
        if (hasDivider) {
            // The divider starts at the same medium inset as the label text.
            ListDivider(Modifier, PaddingValues(start = LocalDimensions.current.spacingMedium), AppColors.black)
        }
    }
}

/** The profile list: transaction history, replace card, change password, help, about, then sign-out. */
class ProfileListBuilder(
    private val fragment: ProfileFragment,
    private val activity: AppActivity,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // Each key must be unique within the lazy list, which lets the list keep an item's
            // state when items move.
            item(key = "transaction_history", content = TransactionHistoryItem(fragment))
            item(key = "replace_card", content = ReplaceCardItem(fragment))
            item(key = "change_password", content = ChangePasswordItem(fragment))
            item(key = "get_help", content = GetHelpItem(fragment))
            item(key = "about", content = AboutItem(fragment))
            item(key = "sign_out", content = SignOutItem(fragment, activity))
        }
    }
}
