/*
 * Clears the saved card number: it sets the fragment's cardNoCleared flag, empties and re-enables
 * the card-number field, removes the card-number key from LocalStorage preferences, and then
 * pushes the value read back into that key's flow so its observers see the cleared state.
 */
package app.login

import android.view.View
import app.startup.LocalStorage
import app.storage.StorageKeys
import com.brisato.commercial_drivers.android.ui.login.LoginFragment

class ClearCardNumberClickListener(private val fragment: LoginFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Set before the text is cleared, so that KeyboardAwareInputHandler swallows the next text
        // change and resets this flag.
        fragment.cardNoCleared = true
        with(fragment.binding) {
            cardNoInput.text?.clear()
            emailLayout.isEnabled = true
            cardNoInput.requestFocus()
        }
        val key = StorageKeys.cardNumber.name
        val editor = LocalStorage.preferences?.edit()
        editor?.remove(key)
        editor?.apply()

        // Reads the stored value back by its type and publishes it to the key's observers
        val value: String = when (String::class) {
            String::class -> LocalStorage.preferences?.getString(key, "") as String
            Int::class -> LocalStorage.preferences?.getInt(key, 0) as String
            Boolean::class -> LocalStorage.preferences?.getBoolean(key, false) as String
            Float::class -> LocalStorage.preferences?.getFloat(key, 0.0f) as String
            Long::class -> LocalStorage.preferences?.getLong(key, 0L) as String
            else -> throw IllegalArgumentException("LocalStorage data type")
        }
        // Nothing is published if no flow is registered under this key.
        LocalStorage.flows[key]?.value = value
    }
}
