/*
 * Shows a short toast with the generic error string when the observed value is 0 and ignores every
 * other value; while the fragment has no context, no toast appears.
 */
package app.errors

import android.widget.Toast
import androidx.lifecycle.Observer
import com.brisato.commercial_drivers.android.R

class ErrorToastObserver(private val fragment: BaseOtpFragment) : Observer<Int> {
    override fun onChanged(errors: Int) {
        if (errors == 0) {
            fragment.context?.apply {
                Toast.makeText(
                    this,
                    fragment.getString(R.string.error),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }
}
