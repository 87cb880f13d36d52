/*
 * On click, puts the SMS view model into loading; requireContext throws first if the fragment is
 * not attached.
 */
package app.errors

import android.view.View

class SendCodeClickListener(private val fragment: BaseOtpFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireContext()
        fragment.smsViewModel.setLoading(true)
    }
}
