package app.ui.password

import app.result.Result

class ResetPasswordLambda(
    private val viewModel: AuthViewModel,
    private val cardNumber: String,
    private val verificationCodeToken: String
) : suspend () -> Result<*> {
    override suspend fun invoke(): Result<*> {
        // Reads newPassword when invoked, so edits made after construction are sent.
        return viewModel.signupRepository.sendCode(
            viewModel.newPassword.value, cardNumber, verificationCodeToken
        )
    }

}
