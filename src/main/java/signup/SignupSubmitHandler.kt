/*
 * Submits the signup form. The ISAAC flavor registers card and PIN directly through the tablet
 * vendor repository, with results going to verifyState. Other flavors, and ISAAC with invalid
 * input, reach the general path, which validates name, card and PIN and runs
 * ValidateCardPinCoroutine into sendState. Whenever the path that runs last fails validation,
 * loading is stopped.
 */
package signup

import android.view.View
import androidx.lifecycle.viewModelScope
import app.startup.AppFlavor
import app.startup.SecurityInfoReader
import com.brisato.commercial_drivers.android.ui.signup.SignupFragment

class SignupSubmitHandler(
    private val fragment: SignupFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val name = fragment.binding.nameInput.text.toString()
        val cardNo = fragment.binding.cardNumberInput.text.toString()
        val pin = fragment.binding.pinNumberInput.text.toString()
        // ISAAC skips name validation; if its card or PIN check fails, control falls through to
        // the block below, which validates again and ends with setLoading(false).
        if (SecurityInfoReader.instance.flavor == AppFlavor.ISAAC) {
            fragment.getViewModel().apply {
                validateCard(cardNo)
                validatePin(pin)
                if (cardValid && pinValid) {
                    launchWithCommonErrorHandlerSelector(
                        scope = viewModelScope,
                        coroutine = { tabletVendorAuthRepository.register(cardNo, pin) },
                        state = this.verifyState,
                        inlineOnlyList = null,
                        inlineMap = null,
                        handler = TabletVendorResponseHandler(),
                    )
                    // Without this return the general block would also run, validating the name
                    // and possibly launching a second request.
                    return
                }
            }
        }
        fragment.getViewModel().apply {
            validateName(name)
            validateCard(cardNo)
            validatePin(pin)
            if (nameValid && cardValid && pinValid) {
                // The request result feeds sendState, and StoreCardPinTokenAction is handed the
                // entered name and card number.
                launchWithCommonErrorHandlerSelector(
                    scope = viewModelScope,
                    coroutine =
                        ValidateCardPinCoroutine(
                            viewModel = this@apply,
                            cardNumber = fragment.binding.cardNumberInput.text.toString(),
                            pin = fragment.binding.pinNumberInput.text.toString(),
                        ),
                    state = this.sendState,
                    inlineOnlyList = null,
                    inlineMap = null,
                    handler =
                        StoreCardPinTokenAction(
                            this@apply,
                            fragment.binding.nameInput.text.toString(),
                            fragment.binding.cardNumberInput.text.toString(),
                        ),
                )
            } else {
                fragment.setLoading(false)
            }
        }
    }
}
