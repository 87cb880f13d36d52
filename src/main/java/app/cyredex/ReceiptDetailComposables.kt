/*
 * Holds fixed parts of the receipt screens as composable lambda values: the explanatory text at
 * the top of the detail list, an empty-state icon, and the share icon.
 */
package app.cyredex

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.torberex.ui.SemanticsTagSetter
import ui.theme.AppColors
import ui.theme.LocalDimensions
import com.brisato.commercial_drivers.android.R

/**
 * Each val in an object is created only once, so every caller gets the same lambda instance.
 */
internal object ReceiptDetailComposables {
    /**
     * Declared as a LazyItemScope extension so it can be passed straight to LazyListScope.item, as
     * ReceiptDetailScreenBuilder does. The text is tagged detailText through the modifier and also
     * through SemanticsTagSetter(1). Its padding comes from LocalDimensions, read during
     * composition.
     */
    val detailTextItem: @Composable LazyItemScope.() -> Unit = {
        val message = stringResource(R.string.fuel_detail_message)
        Text(
            message,
            modifier = Modifier.testTag("detailText").semantics(properties = SemanticsTagSetter(1)).padding(LocalDimensions.current.medium),
            color = AppColors.secondary,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * Shows the emptyrecepts drawable, with the no_receipt_available string as its content
     * description so accessibility services can announce it.
     */
    val emptyStateNotice: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.emptyrecepts),
            contentDescription = stringResource(R.string.no_receipt_available)
        )
    }

    /** The share button's icon on the receipt detail's bar. */
    val shareIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.share))
    }
}
