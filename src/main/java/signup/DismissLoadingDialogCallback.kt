package signup

import app.errors.ErrorDialogs.currentDialog

/**
 * Run shortly after SignupDialogObserver has moved on to the success screen: closes the loading
 * dialog that SignupProgressObserver opened while the tablet sign-up waited for its push.
 */
class DismissLoadingDialogCallback : () -> Unit {
    override fun invoke() {
        currentDialog?.dismiss()
    }
}
