/*
 * Full-screen dialog fragment that cannot be cancelled, showing an icon, title, body and one
 * button, all taken from resource ids passed to the constructor with warning-style defaults.
 * onCreateView inflates fragment_button_panel, checks the four views, fills them from the host
 * activity's resources and hands the button to ActionClickListener. That listener calls onAction
 * but does not dismiss, so the dialog stays until onAction or other code closes it.
 */
package app.errors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.ui.binding.ButtonPanelBinding
import com.brisato.commercial_drivers.android.R

/**
 * Only onAction lacks a default, so a caller can pass just the callback and get the warning icon
 * and strings.
 */
class InfoDialogFragment(
    val iconRes: Int = R.drawable.ic_warning,
    val titleRes: Int = R.string.warning,
    val bodyRes: Int = R.string.of_course,
    val actionRes: Int = R.string.you,
    val onAction: () -> Unit
) :
    DialogFragment() {

    /**
     * Assigned in onCreateView only after every view lookup succeeds.
     */
    private lateinit var binding: ButtonPanelBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog is built, so the full-screen theme without a title bar applies.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        isCancelable = false
        // If dialog is still null here, the safe call skips it.
        dialog?.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_button_panel, container, false)
        // Looks up each required view; the id of the first missing one is reported
        var missingId = R.id.button
        val button = ViewBindings.findChildViewById<Button>(v, missingId)
        // Views are checked in the order button, errorpanel_heading, errorpanel_icon,
        // errorpanel_subheading; the first null leaves its id in missingId.
        if (button != null) {
            missingId = R.id.errorpanel_heading
            val title = ViewBindings.findChildViewById<TextView>(v, missingId)
            if (title != null) {
                missingId = R.id.errorpanel_icon
                val image = ViewBindings.findChildViewById<ImageView>(v, missingId)
                if (image != null) {
                    missingId = R.id.errorpanel_subheading
                    val subtitle = ViewBindings.findChildViewById<TextView>(v, missingId)
                    if (subtitle != null) {
                        // The layout root has to be a LinearLayout for this cast to succeed.
                        binding = ButtonPanelBinding(v as LinearLayout, button, title, image, subtitle)
                        image.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                requireActivity().resources,
                                iconRes,
                                null
                            )
                        )
                        // Resource ids are resolved here, so an id that does not exist throws
                        // Resources.NotFoundException while the view is created.
                        binding.title.text = requireActivity().resources.getString(titleRes)
                        binding.description.text = requireActivity().resources.getString(bodyRes)
                        binding.button.text = requireActivity().resources.getString(actionRes)
                        binding.button.setOnClickListener(ActionClickListener(this))
                        return binding.rootView
                    }
                }
            }
        }
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


}
