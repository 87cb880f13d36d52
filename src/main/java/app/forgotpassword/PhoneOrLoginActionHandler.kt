package app.forgotpassword

import android.content.SharedPreferences
import android.view.View
import app.errors.FormFragment
import app.startup.LocalStorage
import app.storage.StorageKeys
import com.brisato.commercial_drivers.android.ui.forgot_password.ForgotPasswordPhoneFragment
import com.brisato.commercial_drivers.android.ui.login.LoginFragment
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow

// Kind 0 handles the phone submit on ForgotPasswordPhoneFragment;
// any other kind stores the card number selected on LoginFragment.
class PhoneOrLoginActionHandler(private val target: FormFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            // kind decides the casts, so a mismatched target or argument throws
            // ClassCastException.
            0 -> arg(target as ForgotPasswordPhoneFragment, arg as View)
            else -> arg(target as LoginFragment, arg as String)
        }
    }

    private fun arg(fragment: ForgotPasswordPhoneFragment, view: View) {
        // The text is read before setPhone. If the view model still reports no phone, the same
        // value is set again.
        val localPhoneNumber = fragment._phoneEditText.text.toString()
        fragment.getForgotPasswordViewModel().setPhone(fragment._phoneEditText.text.toString())
        val hasPhone = fragment.getForgotPasswordViewModel().hasPhone
        if (!hasPhone) {
            fragment.getForgotPasswordViewModel().setPhone(localPhoneNumber)
        }
        // With a phone set, the OTP is sent and loading stays on. Without one, loading is turned
        // off here.
        if (hasPhone) {
            fragment.getForgotPasswordViewModel().sendOtp(false)
        } else {
            fragment.setLoading(false)
        }
    }

    private fun arg(fragment: LoginFragment, cardNo: String) {
        fragment.cardNoCleared = true
        // Null preferences make every write and apply a no-op, but the observable update below
        // still runs.
        val editor: SharedPreferences.Editor? = LocalStorage.preferences?.edit()
        val key = StorageKeys.cardNumber
        // Pick the preference setter by the stored value's type
        val type: KClass<*> = String::class
        // type is always String here, so putString stores the card number under key.a.
        when (type) {
            String::class -> editor?.putString(key.a, cardNo)
            Int::class -> editor?.putInt(key.a, cardNo as Int)
            Boolean::class -> editor?.putBoolean(key.a, cardNo as Boolean)
            Float::class -> editor?.putFloat(key.a, cardNo as Float)
            Long::class -> editor?.putLong(key.a, cardNo as Long)
            else -> throw IllegalArgumentException("LocalStorage Unsupported data type")
        }
        // apply writes asynchronously, so observers are notified before the disk write finishes.
        editor?.apply()
        // Observers of this key receive the new card number. A missing entry is skipped.
        @Suppress("UNCHECKED_CAST")
        val observable = LocalStorage.observables[key.a] as MutableStateFlow<String>?
        observable?.value = cardNo
    }
}
