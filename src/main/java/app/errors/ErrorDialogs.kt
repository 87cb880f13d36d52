/*
 * Shows the app's error and loading UI: a two-button AlertDialog built from string resources, a
 * full-screen white loading Dialog, and a full-screen DialogFragment with an icon, title, body and
 * one button. Only the loading dialog is kept, in currentDialog, so each showLoading call closes
 * the one before it; alert dialogs are shown and not tracked. The fragment passes its button to
 * RetryClickListener, which runs onAction and then dismisses.
 */
package app.errors

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import app.ui.binding.ErrorDialogBinding
import app.ui.util.show as visible
import com.brisato.commercial_drivers.android.R

object ErrorDialogs {

    /**
     * Shared by every caller because the object is a singleton; it holds the last loading dialog
     * and is never cleared here, so it may reference one that was already dismissed.
     */
    var currentDialog: Dialog? = null

    fun showErrorDialog(
        context: Context,
        titleRes: Int,
        messageRes: Int,
        negativeTextRes: Int,
        positiveTextRes: Int,
        action: () -> Unit
    ) {
        // A theme id of 0 makes the builder take its alert theme from the context.
        val builder =
            AlertDialog.Builder(context, 0).setTitle(context.resources.getString(titleRes))
        val message = context.resources.getString(messageRes)
        builder.setMessage(message)
        // With cancelling off, back presses and outside taps do nothing; only the buttons close
        // the dialog.
        builder.setCancelable(false)
        val negativeText = context.resources.getString(negativeTextRes)
        val negativeListener = app.di.DismissClickListener()
        builder.setNegativeButton(negativeText, negativeListener)
        // The positive button runs action and then dismisses; the negative button gets
        // DismissClickListener.
        builder.setPositiveButton(
            context.resources.getString(positiveTextRes),
            DismissAction(action)
        )
        // The dialog is not stored, so nothing here can dismiss it later.
        builder.create().show()
    }

    /**
     * Uses fixed resources: error_dialog_title, error_message, cancel and confirm; action runs
     * only on confirm.
     */
    fun showGenericError(context: Context, action: () -> Unit) {
        showErrorDialog(
            context,
            R.string.error_dialog_title,
            R.string.error_message,
            R.string.cancel,
            R.string.confirm,
            action
        )
    }

    /**
     * Each try prints and swallows its own exception, so a failed dismiss still lets the new
     * dialog be built.
     */
    fun showLoading(context: Context) {
        try {
            if (currentDialog != null) {
                currentDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Assigned before configuration, so if a later step throws, currentDialog still holds
            // this dialog, which was never shown.
            currentDialog = Dialog(context)
            currentDialog?.setContentView(R.layout.dialog_loading)
            currentDialog?.setCancelable(false)
            // Both axes at MATCH_PARENT, together with the opaque white background, make the
            // dialog cover the whole screen.
            currentDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            currentDialog?.window?.setWindowAnimations(R.style.DialogAnimation)
            currentDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))

            val loadingTextView = currentDialog?.findViewById<TextView>(R.id.loadingTextView)
            loadingTextView.visible()

            currentDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Display values come from the constructor and are read in onCreateView; onAction runs when
     * the button is pressed.
     */
    class ErrorDialogFragment(
        activity: FragmentActivity,
        val iconRes: Int,
        val errorTitle: String,
        val errorBody: String,
        val actionText: String,
        val onAction: () -> Unit
    ) :
        DialogFragment() {

        /**
         * Set only in onCreateView after all four views are found; earlier access throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var binding: ErrorDialogBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // setStyle has to run here, before the dialog exists, for the full-screen theme
            // without a title bar to take effect.
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)

            isCancelable = false
            dialog?.setCancelable(false)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val v = inflater.inflate(R.layout.fragment_error_dialog, container, false)
            // Looks up each required view; the id of the first missing one is reported
            var missingId = R.id.button
            val button = ViewBindings.findChildViewById<Button>(v, missingId)
            // Views are checked in the order button, error_body, error_icon, error_title; for
            // example, if error_icon is absent, missingId stays R.id.error_icon and the exception
            // names it.
            if (button != null) {
                missingId = R.id.error_body
                val subtitle = ViewBindings.findChildViewById<TextView>(v, missingId)
                if (subtitle != null) {
                    missingId = R.id.error_icon
                    val image = ViewBindings.findChildViewById<ImageView>(v, missingId)
                    if (image != null) {
                        missingId = R.id.error_title
                        val title = ViewBindings.findChildViewById<TextView>(v, missingId)
                        if (title != null) {
                            // The root must be a ConstraintLayout or the cast throws; the
                            // error_body view is passed as the subtitle.
                            binding = ErrorDialogBinding(button, image, subtitle, title, v as ConstraintLayout)
                            image.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    requireActivity().resources,
                                    iconRes,
                                    null
                                )
                            )
                            binding.title.text = errorTitle
                            binding.subtitle.text = errorBody
                            binding.button.text = actionText
                            // Retry runs onAction before the fragment calls dismiss().
                            binding.button.setOnClickListener(RetryClickListener(this))
                            return binding.root
                        }
                    }
                }
            }
            // Reached only when a lookup failed; getResourceName turns the last id tried into a
            // readable name for the message.
            val resourceName = v.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
