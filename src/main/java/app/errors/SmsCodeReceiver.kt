package app.errors

import android.text.TextUtils as StringUtils

class SmsCodeReceiver(private val fragment: BaseOtpFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        // The last piece after splitting on the prompt phrase becomes the code.
        val code = StringUtils.split(p1, "verification code is: ").last()
        fragment.binding.smsEntry.setText(code)
    }
}
