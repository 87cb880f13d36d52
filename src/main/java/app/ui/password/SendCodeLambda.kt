package app.ui.password

import app.result.Result as Result2

class SendCodeLambda(
    private val viewModel: AuthViewModel,
    private val deviceDetails: String,
    private val cardNumber: String
) : suspend () -> Result2<*> {
    override suspend fun invoke(): Result2<*> {
        // Reads username when invoked, so edits made after construction are sent.
        return viewModel.signupRepository.sendCode(
            viewModel.username.value, deviceDetails, cardNumber
        )
    }

}
