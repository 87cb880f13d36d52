/*
 * Base for form screens: it binds a loading view and a submit button, shows results from the form
 * view model as dialogs and styles fields for errors. onResume marks the window secure outside
 * test mode and starts observing results; onPause clears the secure flag. setButtonHandler puts
 * the form into its loading state before running the handler, and setLoading keeps the button
 * disabled while loading.
 */
package app.errors

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import app.error.ErrorDisplay as MessageDisplayType
import app.profile.compose.DispatchingAction
import app.startup.SecurityInfoReader
import app.ui.util.makeInvisible
import app.ui.util.setSecureScreen
import app.ui.util.show
import com.google.android.material.textfield.TextInputLayout
import com.brisato.commercial_drivers.android.R

abstract class FormFragment : ImmersiveBaseFragment() {
    lateinit var button: Button
    lateinit var loading: View

    companion object {
        @JvmStatic
        fun styleTextLayout(layout: TextInputLayout) {
            // One dip is converted to pixels and truncated, so at density 2.625 the stroke is 2
            // px.
            layout.boxStrokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f,
                layout.context.resources.displayMetrics
            ).toInt()
            layout.helperText = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Detached fallback views keep both lateinit fields set when a layout lacks these ids, so
        // setLoading never touches an uninitialized property.
        loading = view.findViewById<View>(R.id.loadingView) ?: ProgressBar(requireContext())
        button = view.findViewById<Button>(R.id.button) ?: Button(requireContext())
    }

    abstract fun getFormViewModel(): FormViewModel

    override fun onPause() {
        super.onPause()
        setSecureScreen(false)
    }

    override fun onResume() {
        super.onResume()
        setSecureScreen(!SecurityInfoReader.appConfig.isTestMode)
        getFormViewModel().results.observe(viewLifecycleOwner) {
            if (it.displayType == MessageDisplayType.FULL_SCREEN) {
                // The message is split on ":", so "Server:Timeout" passes "Timeout" before
                // "Server". With no colon, both arguments are the whole message, and with several
                // colons the middle parts are dropped.
                val messageParts = it.message?.split(":")
                val activity = requireActivity()
                ErrorDialogs.ErrorDialogFragment(
                    activity,
                    R.drawable.ic_message,
                    messageParts?.last().toString(),
                    messageParts?.first().toString(),
                    activity.getString(R.string.close),
                    DispatchingAction(1, it, this@FormFragment)
                ).show(requireActivity().supportFragmentManager, "FullScreenError")
            } else {
                val context = requireContext()
                val errorTitle: String
                val errorMsg: String
                val message = it.message
                // The message may carry a title and a body separated by a literal "\n"
                if (message != null && message.contains("\\n")) {
                    // For "Oops\\nTry again" the title is "Oops" and the body is "Try again"; any
                    // parts between the first and last are dropped.
                    val messageParts = message.split("\\n")
                    errorTitle = messageParts.first()
                    errorMsg = messageParts.last()
                } else {
                    errorMsg = ""
                    errorTitle = ""
                }

                val dialog = AlertDialog.Builder(context)
                // When there is no split title, a generic "Error" title in any case is replaced by
                // the localized heading; otherwise the result's own title is kept.
                val serverTitle = if (errorTitle.isEmpty()) {
                    if (it.title.equals("Error", ignoreCase = true)) {
                        context.getString(R.string.msg_server_error_heading)
                    } else it.title
                } else errorTitle
                dialog.setTitle(serverTitle)

                // The body uses the same fallback. An empty split part, as in "Title\\n", falls
                // back to the whole message, and the stock unknown-error text is replaced by a
                // localized one.
                val serverMessage = if (errorMsg.isEmpty()) {
                    if (message.equals("An unknown error occurred.", ignoreCase = true)) {
                        context.getString(R.string.msg_server_error_descr)
                    } else message
                } else errorMsg
                dialog.setMessage(serverMessage)
                val msg = context.getString(R.string.ok)
                dialog.setPositiveButton(msg, app.di.DismissClickListener())

                val alertDialog = dialog.create()
                alertDialog.show()
            }
        }
    }

    fun styleField(field: EditText) {
        applyFieldStyle(field, false)
    }

    /**
     * true adds the warning icon at the end edge and the error background. false removes the icon
     * and makes the background transparent, which is how styleField resets a field.
     */
    fun applyFieldStyle(field: EditText, focused: Boolean = true) {
        if (focused) {
            field.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_warning_baseline_24,
                0
            )
            field.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_error_field, null)
        } else {
            field.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            field.background = ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)
        }
    }

    fun setLoading(loading: Boolean) {
        if (loading) this.loading.show() else this.loading.makeInvisible()
        button.isEnabled = !loading
    }

    /**
     * setLoading acts on the button field, which may not be the button passed in here.
     */
    fun setButtonHandler(button: Button, handler: (View) -> Unit) {
        button.setOnClickListener {
            setLoading(true)
            handler(it)
        }
    }
}
