/*
 * Abstract base for the SMS one-time-code entry screen: it inflates a fixed layout, binds its
 * required views by hand and wires listeners once the view exists. onCreateView builds the binding
 * that onViewCreated then uses. smsViewModel, which nothing here assigns, must be set before
 * onViewCreated runs. The activity's shared code LiveData, the view model's error and loading
 * streams and the code field's text changes each feed a handler built with this fragment, and
 * typing checks the code length and shows or hides the error through showError.
 */
package app.errors

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import app.ui.binding.ButtonBinding
import app.ui.binding.SmsEntryBinding
import app.ui.util.hide
import app.ui.util.show
import androidx.viewbinding.ViewBindings
import com.brisato.commercial_drivers.android.LoginActivity
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.components.SMSEntryEditText

abstract class BaseOtpFragment : FormFragment() {
    lateinit var binding: SmsEntryBinding
    /**
     * Read in onViewCreated, so an unassigned value there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var smsViewModel: StatusView
    lateinit var smsCodeLiveData: MutableLiveData<String>

    abstract fun onResendRequested()

    /**
     * Final, so every subclass gets the same layout and the same set of bound views.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.sms_entry_layout, container, false)
        // Id of the required view being looked up; reported when that view is missing
        var missingId = R.id.edit_sms_code
        // Each lookup that finds nothing jumps out of run to the throw below, with missingId still
        // naming the view that was absent; lookups whose result is discarded only check that the
        // view exists.
        run {
            val smsEntry = ViewBindings.findChildViewById<SMSEntryEditText>(v, missingId) ?: return@run
            missingId = R.id.error_container
            val errorContainer = ViewBindings.findChildViewById<LinearLayout>(v, missingId) ?: return@run
            missingId = R.id.error_icon
            ViewBindings.findChildViewById<ImageView>(v, missingId) ?: return@run
            missingId = R.id.error_message
            val message = ViewBindings.findChildViewById<TextView>(v, missingId) ?: return@run
            missingId = R.id.otp_layout
            ViewBindings.findChildViewById<LinearLayout>(v, missingId) ?: return@run
            missingId = R.id.prompt_button
            val buttonView = ViewBindings.findChildViewById<View>(v, missingId) ?: return@run
            val button = ButtonBinding.bind(buttonView)
            missingId = R.id.resend_text
            val timerText = ViewBindings.findChildViewById<TextView>(v, missingId) ?: return@run
            missingId = R.id.resend_timer
            ViewBindings.findChildViewById<TextView>(v, missingId) ?: return@run
            missingId = R.id.subtitle
            ViewBindings.findChildViewById<TextView>(v, missingId) ?: return@run
            missingId = R.id.text
            val footerText = ViewBindings.findChildViewById<TextView>(v, missingId) ?: return@run
            // The cast throws ClassCastException if the layout root is not a ScrollView.
            binding = SmsEntryBinding(
                v as ScrollView,
                smsEntry,
                errorContainer,
                message,
                button,
                timerText,
                footerText
            )
            // Returns from onCreateView itself, since run is inline, so the throw below is reached
            // only on a missing view.
            return binding.scrollView
        }
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException unless the host is LoginActivity; sharing its LiveData lets
        // codes it receives reach this fragment.
        smsCodeLiveData = (activity as LoginActivity).smsCodeLiveData
        binding.timerText.setOnClickListener(SendCodeClickListener(this))
        setButtonHandler(button, VerifyCodeClickListener(this))
        smsViewModel.errors.observeOnce(viewLifecycleOwner, ErrorToastObserver(this))
        smsViewModel.isLoading.observeOnce(viewLifecycleOwner, LoadingStateObserver(this))
        smsCodeLiveData.observe(viewLifecycleOwner, Observer(SmsCodeReceiver(this)))
        binding.smsEntry.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val otp = s.toString()
                // Example: "" gives oauth_verify_error, "12345" (length 5) gives
                // oauth_verify_short_error, and six or more characters give 0, which clears the
                // error.
                val errorResId = when {
                    otp.isEmpty() -> R.string.oauth_verify_error
                    otp.length < 6 -> R.string.oauth_verify_short_error
                    else -> 0
                }
                if (errorResId != 0) showError(errorResId)
                else {
                    binding.smsEntry.isActivated = false
                    binding.rootView.hide()
                }
            }
        })
    }

    /**
     * Marks the code field as activated, shows the error area and fills its text; a detached
     * fragment has no context, so the text becomes null.
     */
    fun showError(messageRes: Int) {
        binding.smsEntry.isActivated = true
        binding.rootView.show()
        binding.text.text = context?.resources?.getString(messageRes)
    }
}
