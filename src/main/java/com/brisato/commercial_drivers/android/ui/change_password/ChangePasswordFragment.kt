/*
 * Shows one password field. Each edit is pushed into an activity-scoped ChangePasswordViewModel
 * and checked at once for emptiness. onCreateView must run before onViewCreated, because the
 * lateinit binding is set there and every later handler reads it. The button is handed to
 * PasswordMatchValidator, and results come back through ChangePasswordResultObserver.
 */
package com.brisato.commercial_drivers.android.ui.change_password

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import app.changepassword.hilt.ChangePasswordClickListener
import app.changepassword.hilt.ChangePasswordResultObserver
import app.changepassword.hilt.ChangePasswordViewModel
import app.changepassword.hilt.HiltChangePasswordFragment
import app.changepassword.hilt.PasswordMatchValidator
import com.brisato.commercial_drivers.android.R
import app.ui.binding.InputFieldBinding
import app.errors.FormViewModel
import app.errors.SimpleTextWatcher
import app.nav.ToolbarController
import app.ui.util.EmptyActionModeCallback
import app.util.AnalyticsLogger

class ChangePasswordFragment : HiltChangePasswordFragment() {
    lateinit var binding: InputFieldBinding

    /**
     * Scoped to the activity, so any fragment in the same activity that asks for
     * ChangePasswordViewModel gets this same instance.
     */
    val viewModel: ChangePasswordViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = InputFieldBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onResume() {
        super.onResume()
        // Done in onResume, so the toolbar is hidden again each time this screen returns to the
        // foreground.
        ToolbarController.hideToolbar(requireActivity())
    }
    override fun onStart() {
        super.onStart()
        AnalyticsLogger.logScreenView(this, "ChangePassword")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads the logo drawable; the result is not used.
        ResourcesCompat.getDrawable(resources, R.drawable.iq3_logo, null)
        binding.logo.image.setOnClickListener(ChangePasswordClickListener(this))

        binding.input.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The text is stored before it is validated, so empty input is still recorded in
                // the view model.
                viewModel.updatePassword(s.toString())
                validatePassword()
            }
        })
        binding.input.setCustomSelectionActionModeCallback(EmptyActionModeCallback())

        setButtonHandler(button, PasswordMatchValidator(this))

        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and a
        // recreated view does not stack observers.
        viewModel.result.observe(viewLifecycleOwner, ChangePasswordResultObserver(this))
    }

    override fun getFormViewModel(): FormViewModel = viewModel

    /**
     * Returns true for any non-empty text; empty text returns false and shows the empty-password
     * error as a side effect.
     */
    fun validatePassword() = binding.input.text.toString().isNotEmpty().also {
        if (!it) showPasswordError(R.string.password_cannot_be_empty_error)
    }

    fun showPasswordError(messageId: Int) {
        binding.inputHint.setTextColor(resources.getColor(R.color.color_primary_red, null))
        binding.inputLayout.helperText = getString(messageId)
        // A zero stroke width removes the box outline, leaving the helper text to carry the error.
        binding.inputLayout.boxStrokeWidth = 0
        applyFieldStyle(binding.input)
    }
}
