/*
 * On click, saves the sign-up-complete flag as true and sets any flow registered under that key.
 * It then starts HomeActivity and finishes the current activity.
 */
package signup

import android.content.Intent
import android.view.View
import kotlin.reflect.KClass
import com.brisato.commercial_drivers.android.HomeActivity
import com.brisato.commercial_drivers.android.ui.signup.SignupSuccessFragment
import app.startup.LocalStorage
import app.storage.StorageKeys

class SignupSuccessClickListener(val fragment: SignupSuccessFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val value = true
        // If preferences is null, the editor is null and every write is skipped, but the flow
        // update and navigation still run.
        val editor = LocalStorage.preferences?.edit()
        val type: KClass<*> = Boolean::class
        val key = StorageKeys.SIGNUP_COMPLETE
        // Store the flag with the editor method matching its type
        when (type) {
            String::class -> editor?.putString(key.name, value as String)
            Int::class -> editor?.putInt(key.name, value as Int)
            Boolean::class -> editor?.putBoolean(key.name, true)
            Float::class -> editor?.putFloat(key.name, value as Float)
            Long::class -> editor?.putLong(key.name, value as Long)
            else -> throw IllegalArgumentException("LocalStorage Unsupported data type")
        }
        editor?.apply()
        // Only a flow already registered under the key's name gets the new value; otherwise this
        // does nothing.
        LocalStorage.flows[key.name]?.value = value
        fragment.startActivity(Intent(fragment.activity, HomeActivity::class.java))
        // Finishing removes the sign-up activity, so back does not return to it.
        fragment.requireActivity().finish()
    }
}
