/*
 * Marks a card verification as pending, which makes ErrorMessageObserver skip its dialog, then
 * asks the view model to verify the card.
 */
package app.login

import com.brisato.commercial_drivers.android.ui.login.LoginFragment

class OnCardNumberSubmitted(private val fragment: LoginFragment) : Function1<String, Unit> {

    override fun invoke(cardNo: String) {
        fragment.awaitingCardVerification = true
        fragment.viewModel.verifyCard(cardNo, true)
    }
}
