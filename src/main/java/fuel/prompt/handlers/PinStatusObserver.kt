/*
 * Turns loading off for every status, then splits the status with signPair into a message flag and
 * an error flag.
 */
package fuel.prompt.handlers

import androidx.lifecycle.Observer
import app.errors.signPair
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptPINFragment

class PinStatusObserver(private val fragment: FuelPromptPINFragment) : Observer<Int> {
    override fun onChanged(status: Int) {
        fragment.setLoading(false)

        val result = status.signPair()
        val hasMessage = result.first
        val hasError = result.second

        // When both flags are set, the message branch wins and the PIN is only cleared. When
        // neither is set, nothing more happens.
        when {
            hasMessage -> fragment.clearPin()
            hasError -> fragment.showPinMessage(status)
        }
    }
}
