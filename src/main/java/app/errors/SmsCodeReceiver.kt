/*
 * Fills the SMS entry with the text after the last occurrence of the fixed prefix; a message
 * without that prefix is copied whole.
 */
package app.errors

import android.text.TextUtils

class SmsCodeReceiver(private val fragment: BaseOtpFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        val code = TextUtils.split(message, "verification code is: ").last()
        fragment.binding.smsEntry.setText(code)
    }
}
