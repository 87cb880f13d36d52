/*
 * Shows a full-screen dialog built from the card_replaced strings when the first flag taken from
 * the current error code is true. The dialog is hosted by the fragment's activity, and dismissing
 * it navigates up from the fragment.
 */
package com.brisato.commercial_drivers.android.ui.profile.replacement

import androidx.compose.runtime.State
import app.nav.NavControllerLookup
import com.brisato.commercial_drivers.android.R
import app.errors.ErrorDialogs
import app.errors.signPair
import app.errors.AppActivity as HostActivity

class CardReplacementErrorDialog(
    private val fragment: CardReplacementFragment,
    private val context: HostActivity,
    private val errorCode: State<Int>
) {

    suspend fun show() {
        // The error code is read once per call, and only the first of the two flags decides
        // whether the dialog appears.
        val (isFullScreenError, isProfileFlow) = errorCode.value.signPair()
        if (isFullScreenError) {
            ErrorDialogs.ErrorDialogFragment(
                fragment.requireActivity(),
                R.drawable.post_reward_points,
                context.getString(R.string.card_replaced_title),
                context.getString(R.string.card_replaced_text),
                context.getString(R.string.card_replaced_dismiss),
                { NavControllerLookup.findNavController(fragment).navigateUp() }
            ).show(fragment.requireActivity().supportFragmentManager, "FullScreenError")
        }
    }
}
