/*
 * Final signup step, where the driver sets a password. Details collected on earlier screens come
 * from the activity-scoped SignupViewModel. Password state, validation, loading and the network
 * call go through authViewModel from the PasswordFragment base. Submitting builds a SignupRequest,
 * checks the password against its confirmation, then launches executeSignup. The two navigation
 * overrides route forward to the success screen or back to the signup form.
 */
package com.brisato.commercial_drivers.android.ui.signup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.SignupRequest
import apierrors.ErrorCode
import app.ui.password.PasswordFragment
import app.storage.StorageKeys
import signup.SignupViewModel
import app.startup.LocalStorage
import app.nav.NavControllerLookup
import kotlin.Pair
import java.lang.NullPointerException

class SignupPasswordFragment : PasswordFragment() {

    /**
     * Scoped to the activity, so it is the same instance the earlier signup screens filled in.
     */
    private val viewModel: SignupViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        authViewModel.showMessage(R.string.password_screen_title)

        // Pairs a heading string resource with its description, here the eight-character rule.
        authViewModel.alertInfo.value = Pair(
            R.string.must_contain_8_characters,
            R.string.must_contain_8_characters_description
        )
    }

    /**
     * If LocalStorage.prefs is null, building the request throws NullPointerException, so neither
     * validation nor the call runs. A missing key yields the empty-string default instead. A null
     * verificationCode is sent as fixed placeholder text.
     */
    override fun submitNewPassword() {
        // The request is built before validation. String templates turn a null property into the
        // text "null" rather than failing. The repository adds the device id and push token.
        val signupRequest = SignupRequest(
            displayName = "${viewModel.driverName}",
            password = authViewModel.newPassword.value,
            cardNumber = "${viewModel.cardNumber}",
            mobilePhoneNumber = "${viewModel.phoneNumber}",
            cardPinValidationToken = "${viewModel.cardPinToken}",
            verificationCode = viewModel.verificationCode ?: "REDUNDANT_FIELD",
            verificationCodeToken = "${viewModel.verificationCodeToken}",
            deviceId = LocalStorage.prefs?.getString(StorageKeys.deviceId.name, "") ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
            pnToken = LocalStorage.prefs?.getString(StorageKeys.pnToken.name, "") ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        )

        // Loading is set only after the inputs pass; the error callback clears it when the call
        // fails.
        if (authViewModel.validateInputs(authViewModel.newPassword.value, authViewModel.confirmation.value)) {
            authViewModel.loading.value = true
            // Runs executeSignup in the view model's scope and publishes its success state into
            // requestStatus. The map ties ErrorCode.FuelFieldTypeCard to one specific message
            // resource.
            authViewModel.launch(
                scope = authViewModel.viewModelScope,
                block = { authViewModel.executeSignup(signupRequest) },
                successState = authViewModel.requestStatus,
                inlineMap = mapOf(ErrorCode.FuelFieldTypeCard to R.string.blocked_for_lockout_description),
                error = authViewModel::resetFreezeFlag,
            )
        }
    }

    override fun navigateNext() {
        NavControllerLookup.findNavController(this).navigate(R.id.action_passwordFragment_to_signupSuccessFragment, null, null)
    }

    override fun navigateBack() {
        NavControllerLookup.findNavController(this).navigate(R.id.action_passwordFragment_to_signupFragment, null, null)
    }
}
