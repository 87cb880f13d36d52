/*
 * Forwards a card-number text change to the view model's setCardNumber only when no clear or pick
 * is pending and the input method manager reports that it is accepting text. Otherwise the change
 * is dropped, and cardPicked and cardNoCleared both end up false.
 */
package app.login

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.brisato.commercial_drivers.android.ui.login.LoginFragment

internal class KeyboardAwareInputHandler(private val fragment: LoginFragment) : (String) -> Unit {
    override fun invoke(s: String) {
        // A pending clear or pick swallows one text change and resets both flags.
        if (fragment.cardPicked || fragment.cardNoCleared) {
            fragment.cardPicked = false
            fragment.cardNoCleared = false
            return
        }
        val manager = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (manager.isAcceptingText()) {
            fragment.viewModel.setCardNumber(s)
        } else {
            fragment.cardPicked = false
            fragment.cardNoCleared = false
        }
    }
}
