/*
 * Builds the transaction history row of the profile list, the only row in this package drawn with
 * withArrow set, whose click presents the transaction_history page.
 */
package com.brisato.commercial_drivers.android.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.brisato.commercial_drivers.android.R
import kotlinx.coroutines.launch
import profile.ProfileActionRow

internal fun TransactionHistoryItem(fragment: ProfileFragment): @Composable LazyItemScope.() -> Unit = {
    ProfileActionRow(
        title = stringResource(R.string.transaction_history),
        navPage = "transaction_history",
        withArrow = true
    ) {
        // The launch is cancelled along with the fragment's view, and a null result from present
        // skips onPostCreate.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.navManager
                .present("transaction_history")?.onPostCreate()
        }
    }
}
