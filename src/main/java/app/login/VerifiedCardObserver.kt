/*
 * Handles the card-verification result and always turns loading off first. On success it clears
 * both field errors and navigates to the verified-card screen, passing the view model's card
 * number under VERIFIED_CARD_NUMBER. On an error it passes the raw code to showPasswordHint. Any
 * other value only stops loading.
 */
package app.login

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.errors.signPair
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.login.LoginFragment

class VerifiedCardObserver(private val fragment: LoginFragment) : Observer<Int> {

    override fun onChanged(value: Int) {
        fragment.setLoading(false)
        val (success, error) = value.signPair()
        if (success) {
            fragment.clearCardNumberError()
            fragment.clearPasswordError()

            val bundle = Bundle().apply {
                putString("VERIFIED_CARD_NUMBER", fragment.viewModel.cardNumber)
            }
            fragment.findNavController().navigate(R.id.action_loginFragment_to_verifiedCardNumberFragment, bundle)
        } else if (error){
            fragment.showPasswordHint(value)
        }
    }
}
