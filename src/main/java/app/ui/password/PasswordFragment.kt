package app.ui.password

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.errors.FormFragment
import app.errors.FormViewModel
import app.errors.SimpleTextWatcher
import app.nav.NavControllerLookup
import app.ui.buttons.ResultState
import com.brisato.commercial_drivers.android.R
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

/**
 * The new-password screen shared by sign-up, forgot password and change password: a message, the
 * password rules, the new password (AuthViewModel.newPassword) and its confirmation
 * (AuthViewModel.confirmation). The button calls [submitNewPassword]; a request that ends with
 * requestStatus 0 calls [navigateNext].
 */
abstract class PasswordFragment : FormFragment(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Called once on attach by the generated subclasses that have members to inject. */
    open fun inject() {}

    /** One per screen, made by the activity's view model factory. */
    val authViewModel: AuthViewModel by createViewModelLazy(
        AuthViewModel::class,
        { viewModelStore },
        { defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory },
    )

    fun passwordViewModel() = authViewModel

    override fun getFormViewModel(): FormViewModel = authViewModel

    /** Sends the new password when both fields pass AuthViewModel.validatePasswords. */
    abstract fun submitNewPassword()

    open fun navigateNext() {}

    open fun navigateBack() {
        NavControllerLookup.findNavController(this).navigateUp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = view.findViewById<TextView>(R.id.newPasswordMessage)
        val rulesTitle = view.findViewById<TextView>(R.id.newPasswordRulesTitle)
        val rules = view.findViewById<TextView>(R.id.newPasswordRules)
        val newLayout = view.findViewById<TextInputLayout>(R.id.newPasswordLayout)
        val confirmLayout = view.findViewById<TextInputLayout>(R.id.confirmPasswordLayout)
        bindField(view.findViewById(R.id.newPasswordInput)) { authViewModel.newPassword.value = it }
        bindField(view.findViewById(R.id.confirmPasswordInput)) { authViewModel.confirmation.value = it }
        // The loading state follows the view model: it stays off when validation sent nothing.
        setButtonHandler(button) { submitNewPassword(); setLoading(authViewModel.isLoading.value) }
        viewLifecycleOwner.lifecycleScope.launch {
            launch { authViewModel.messageState.collect { message.setText(it.first) } }
            launch { authViewModel.alertState.collect { rulesTitle.setText(it.first); rules.setText(it.second) } }
            launch { authViewModel.isLoading.collect { setLoading(it) } }
            launch { authViewModel.newPasswordError.collect { showError(newLayout, it) } }
            launch { authViewModel.confirmationError.collect { showError(confirmLayout, it) } }
            launch {
                authViewModel.requestStatus.collect {
                    if (it == 0) {
                        authViewModel.requestStatus.value = -1
                        navigateNext()
                    }
                }
            }
        }
    }

    private fun bindField(field: EditText, onText: (String) -> Unit) {
        field.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) = onText(s.toString())
        })
    }

    private fun showError(layout: TextInputLayout, state: ResultState) {
        layout.helperText = if (state is ResultState.Error) getString(state.errorStringResourceId) else null
    }
}
