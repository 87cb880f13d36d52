/*
 * Runs the card-number and password login form on top of the activity-scoped LoginViewModel.
 * onCreateView inflates the layout and builds the FormBinding, and onViewCreated then wires the
 * listeners and view-model observers to it. On the ISAAC flavor it also lists the registered
 * cards, loads them and collects tablet vendor authentication events. submitLogin passes both
 * fields to the view model and starts loading only when both are valid. The clear and hint helpers
 * restyle each field's label and layout.
 */
package com.brisato.commercial_drivers.android.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.errors.EventChannels
import app.errors.FormFragment
import app.errors.FormViewModel
import app.forgotpassword.PhoneOrLoginActionHandler
import app.forgotpassword.ViewModelCallbackHandler
import app.login.ClearCardNumberClickListener
import app.login.DeleteCardAction
import app.login.ErrorMessageObserver
import app.login.HomeNavigationObserver
import app.login.ImeDoneListener
import app.login.KeyboardAwareInputHandler
import app.login.LoadRegisteredCardsAction
import app.login.LoginViewModel
import app.login.MaskedCardAdapter
import app.login.NavigateClickListener
import app.login.OnPasswordChanged
import app.login.OnCardNumberSubmitted
import app.login.PasswordErrorObserver
import app.login.TabletAuthResultHandler
import app.login.TabletRequestFilter
import app.login.TabletVendorAuthAction
import app.login.VerifiedCardObserver
import app.login.ViewClickHandler
import app.login.cardNoInput
import app.login.CardNumberErrorObserver
import app.result.Result
import app.startup.AppFlavor
import app.startup.SecurityInfoReader
import app.ui.binding.ButtonBinding
import app.ui.binding.FormBinding
import app.ui.util.collectFlowInFragment
import app.ui.util.setOnTextChanged
import app.ui.util.setVisible
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.TabletVendorAuthenticationRequest
import kotlinx.coroutines.launch

/**
 * Login with card number and password (layout fragment_login): a valid pair sends the login, the
 * backend texts a code and LoginSMSFragment takes over; on the tablet, the registered cards are
 * listed and one tap signs in with a card.
 */
class LoginFragment : FormFragment() {
    /**
     * Scoped to the activity, so this fragment shares one LoginViewModel with any other fragment
     * of the same activity that uses activityViewModels.
     */
    val viewModel: LoginViewModel by activityViewModels()
    /**
     * Set in onCreateView, so any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FormBinding
    /**
     * Set in onViewCreated, before the list or the card flow uses it.
     */
    lateinit var cardsAdapter: MaskedCardAdapter

    /** The card field was cleared by the clear icon: the next text change is not the user's. */
    var cardNoCleared = false
    /** A registered card was picked: the field is filled by the app, not typed. */
    var cardPicked = false
    /** A registered card is being checked (tablet login). */
    var awaitingCardVerification = false

    override fun getFormViewModel(): FormViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view, and the
        // cast needs the layout's root to be a ConstraintLayout.
        val root = inflater.inflate(R.layout.fragment_login, container, false) as ConstraintLayout
        // Arguments are positional, so their order must match FormBinding's parameters.
        binding = FormBinding(
            root, root.findViewById(R.id.icon), root.findViewById(R.id.cardNoInput), root.findViewById(R.id.emailLabel),
            root.findViewById(R.id.emailLayout), root.findViewById(R.id.submit), root.findViewById(R.id.layoutContainer),
            root.findViewById(R.id.text), root.findViewById(R.id.passwordInput), root.findViewById(R.id.passwordLabel),
            root.findViewById(R.id.passwordLayout), ButtonBinding.bind(root.findViewById(R.id.buttonsContainer)),
            root.findViewById(R.id.footer), root.findViewById(R.id.list), root.findViewById(R.id.emptyText)
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            buttonsContainer.button.setText(R.string.log_in)
            // The shown login button goes through FormFragment's button handler, since submit is
            // hidden below.
            setButtonHandler(buttonsContainer.button, ViewClickHandler(this@LoginFragment))
            // Restores the card number kept in the view model, so a recreated view shows what was
            // typed before.
            cardNoInput.setText(viewModel.cardNumberFlow.value)
            cardNoInput.setOnTextChanged { KeyboardAwareInputHandler(this@LoginFragment)(this) }
            // sellerEmail holds the password text, as submitLogin and showPasswordHint use it.
            sellerEmail.setOnTextChanged { OnPasswordChanged(this@LoginFragment)(this) }
            sellerEmail.setOnEditorActionListener(ImeDoneListener(this@LoginFragment))
            emailLayout.setEndIconOnClickListener(ClearCardNumberClickListener(this@LoginFragment))
            footer.setText(R.string.forgot_password_title)
            footer.setOnClickListener(NavigateClickListener(this@LoginFragment))
            submit.visibility = View.GONE
        }

        // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is added again on the next onViewCreated.
        viewModel.cardNumberError.observe(viewLifecycleOwner, CardNumberErrorObserver(this))
        viewModel.passwordError.observe(viewLifecycleOwner, PasswordErrorObserver(this))
        viewModel.errors.observe(viewLifecycleOwner, VerifiedCardObserver(this))
        viewModel.verifyCardErrors.observe(viewLifecycleOwner, ErrorMessageObserver(this))
        viewModel.status.observe(viewLifecycleOwner, HomeNavigationObserver(this))

        // Tablet: the cards registered on this tablet; a tap on one signs in with it (its code comes by
        // push, TABLET_SIGNUP), its icon removes it from the tablet.
        val tablet = SecurityInfoReader.vendorInfo.flavor == AppFlavor.ISAAC
        // A row tap runs PhoneOrLoginActionHandler and then OnCardNumberSubmitted with that card;
        // the second lambda deletes the card.
        cardsAdapter = MaskedCardAdapter({ PhoneOrLoginActionHandler(this, 1)(it); OnCardNumberSubmitted(this)(it) }) { card ->
            viewModel.loading.value = true
            // Launched in viewModelScope, so the deletion continues even if the view goes away.
            viewModel.viewModelScope.launch { DeleteCardAction(viewModel, card, viewModel.password.orEmpty())() }
        }
        binding.list.adapter = cardsAdapter
        // The adapter is attached on every flavor, but the list is only shown on the tablet.
        binding.list.setVisible(tablet)
        if (tablet) {
            viewModel.loading.observe(viewLifecycleOwner) { ViewModelCallbackHandler(this, 1)(it) }
            collectFlowInFragment(viewModel.savedCardNumbers) { cards ->
                cardsAdapter.cards = cards ?: emptyList()
                cardsAdapter.notifyDataSetChanged()
                binding.emptyText.setVisible(cardsAdapter.cards.isEmpty())
            }
            // Loads the registered cards once for each view creation.
            viewModel.viewModelScope.launch { LoadRegisteredCardsAction(viewModel)() }
            // Collected in the view's lifecycle scope, so it is cancelled with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                // Only requests passing TabletRequestFilter are authenticated; the result goes to
                // status, and only a Result.Success reaches TabletAuthResultHandler.
                EventChannels.latestEvent.collect(TabletRequestFilter<Any> { request ->
                    viewModel.launchWithResults(
                        viewModel.viewModelScope,
                        block = { TabletVendorAuthAction(viewModel, request as TabletVendorAuthenticationRequest)() },
                        resultLiveData = viewModel.status
                    ) { @Suppress("UNCHECKED_CAST") if (it is Result.Success<*>) TabletAuthResultHandler()(it as Result.Success<Any>) }
                })
            }
        }
    }

    /** Checks both fields and sends the login when both are valid. */
    fun submitLogin() {
        // Both setters run before the check, so each field gets its own validation even when the
        // other fails.
        viewModel.setCardNumber(binding.cardNoInput.text.toString())
        viewModel.setPassword(binding.sellerEmail.text.toString())
        // For example, an empty card number with a valid password takes the else branch and turns
        // loading off.
        if (viewModel.cardNumberValid && viewModel.passwordValid) {
            setLoading(true)
            viewModel.setLoading(true)
        } else {
            setLoading(false)
        }
    }

    /** Clears the card number's error. */
    fun clearCardNumberError() {
        // Puts the label back to text_dark before the layout and field go back to their normal
        // style.
        binding.emailLabel.setTextColor(resources.getColor(R.color.text_dark, null))
        FormFragment.styleTextLayout(binding.emailLayout)
        styleField(binding.cardNoInput)
    }

    /** Clears the password's error. */
    fun clearPasswordError() {
        binding.passwordLabel.setTextColor(resources.getColor(R.color.text_dark, null))
        FormFragment.styleTextLayout(binding.passwordLayout)
        styleField(binding.sellerEmail)
    }

    /** Shows [message] under the password (inline login errors). */
    fun showPasswordHint(@StringRes message: Int) {
        // Turns the label red, puts the message in the helper text and sets the box stroke width
        // to 0.
        binding.passwordLabel.setTextColor(resources.getColor(R.color.red, null))
        binding.passwordLayout.helperText = getString(message)
        binding.passwordLayout.setBoxStrokeWidth(0)
        applyFieldStyle(binding.sellerEmail)
    }
}
