/*
 * Signup screen where the driver enters a phone number in a scroll-form layout. Each edit is
 * passed to the view model's validatePhone. Separate observers react to phone errors and to the
 * send state, and a submit handler is attached to the button; each of these receives this
 * fragment. The toolbar is shown while the screen is resumed and hidden when it pauses.
 */
package com.brisato.commercial_drivers.android.ui.signup

import app.util.AnalyticsLogger
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.errors.SimpleTextWatcher
import com.brisato.commercial_drivers.android.R
import app.ui.binding.ScrollFormBinding
import signup.SignupBaseFragment
import signup.SignupPhoneErrorObserver
import signup.SignupPhoneNavigationObserver
import signup.SignupPhoneSubmitHandler
import app.nav.ToolbarController

class SignupPhoneFragment : SignupBaseFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScrollFormBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_signup_phone, container, false)
        binding = ScrollFormBinding.bind(rootView)

        return rootView
    }

    override fun onPause() {
        super.onPause()
        ToolbarController.hideToolbar(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        ToolbarController.showToolbar(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        AnalyticsLogger.logScreenView(this,"SignupPhone")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getViewModel().phoneErrorView.observe(viewLifecycleOwner, SignupPhoneErrorObserver(this))

        // Passes the whole current text to validatePhone after every edit, not just the change.
        binding.sellerCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                getViewModel().validatePhone(binding.sellerCode.text.toString())
            }
        })

        getViewModel().sendStateView.observe(viewLifecycleOwner, SignupPhoneNavigationObserver(this))

        setButtonHandler(button, SignupPhoneSubmitHandler(this))
    }
}
