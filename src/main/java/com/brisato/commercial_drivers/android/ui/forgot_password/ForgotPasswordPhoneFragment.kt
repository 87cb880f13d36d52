/*
 * Collects the phone number for the forgot-password flow. Each edit is passed to the shared view
 * model, which reports problems through phoneError and the send result through sendCodeResult.
 * Both are observed for the lifetime of the view. The button's action goes through
 * PhoneOrLoginActionHandler. The lateinit view fields are only bound in onViewCreated, so nothing
 * may read them before then.
 */
package com.brisato.commercial_drivers.android.ui.forgot_password

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.brisato.commercial_drivers.android.R
import app.errors.SimpleTextWatcher
import app.forgotpassword.ForgotPasswordBaseFragment
import app.forgotpassword.PhoneErrorObserver
import app.forgotpassword.PhoneNavigationObserver
import app.forgotpassword.PhoneOrLoginActionHandler
import app.util.AnalyticsLogger

/**
 * Fragment for the forgot password phone screen.
 */
class ForgotPasswordPhoneFragment : ForgotPasswordBaseFragment() {

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var messageView: TextView
    lateinit var phoneInputLayout: TextInputLayout
    lateinit var _phoneEditText: EditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_forgot_password_phone, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize UI components
        messageView = view.findViewById(R.id.messageTextView)
        // The phone input uses the passwordInputLayout and inputCurrentPassword ids from the
        // layout, whatever those names suggest.
        phoneInputLayout = view.findViewById(R.id.passwordInputLayout)
        _phoneEditText = view.findViewById(R.id.inputCurrentPassword)

        // Registering with viewLifecycleOwner removes this observer when the view is destroyed, so
        // a recreated view does not get two observers.
        val errorObserver = PhoneErrorObserver(this)
        viewModel.phoneError.observe(viewLifecycleOwner, errorObserver)

        _phoneEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Reads the field's text rather than s, so every keystroke sends the whole current
                // number to the view model.
                viewModel.onPhoneChanged(_phoneEditText.text.toString())
            }
        })

        viewModel.sendCodeResult.observe(viewLifecycleOwner,
            PhoneNavigationObserver(this)
        )
        // button comes from the base fragment, and 0 is passed to the handler unchanged.
        setButtonHandler(button, PhoneOrLoginActionHandler(this, 0))
    }

    override fun onStart() {
        super.onStart()
        // Logged on every onStart, so coming back to this screen logs another view.
        AnalyticsLogger.logScreenView(this, "ForgotPasswordPhone")
    }
}
