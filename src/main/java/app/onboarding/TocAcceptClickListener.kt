/*
 * Handles accepting the terms screen by popping it off the navigation back stack, which returns to
 * the destination that opened it.
 */
package app.onboarding

import android.view.View
import com.brisato.commercial_drivers.android.ui.landing.ToCFragment
import app.nav.findNavController

class TocAcceptClickListener(private val fragment: ToCFragment) : View.OnClickListener {
    /**
     * Unlike OpenTermsClickListener, accepting here passes no arguments.
     */
    override fun onClick(v: View?) {
        fragment.findNavController().popBackStack()
    }
}
