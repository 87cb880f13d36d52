/*
 * Shows the no-card signup screen. onCreateView checks the required views and builds the binding.
 * onViewCreated then fills the info text with a formatted message in which the brand name is
 * coloured, bolded and made a clickable link whose target depends on the locale. The button goes
 * to SignupNoCardClickListener, and unlike the fork and form screens, this one shows the toolbar
 * on resume.
 */
package com.brisato.commercial_drivers.android.ui.signup

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.nav.LocaleChecker
import app.nav.ToolbarController
import app.ui.binding.NoCardBinding
import app.ui.util.LinkClickableSpan
import app.ui.util.LinkStyle
import app.ui.util.SpanInfo
import androidx.viewbinding.ViewBindings
import app.util.AnalyticsLogger
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.components.LinkableTextView
import app.errors.ImmersiveBaseFragment
import signup.OpenLinkHandler
import signup.SignupNoCardClickListener

class SignupNoCardFragment() : ImmersiveBaseFragment() {
    /**
     * Set in onCreateView and read by onViewCreated, so it must not be touched before the view is
     * created.
     */
    lateinit var binding: NoCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_signup_nocard, container, false)
        // Every required view is looked up in turn; the first one missing is reported
        var missingId = R.id.button_signup_nocard
        val button = ViewBindings.findChildViewById<Button>(view, R.id.button_signup_nocard)
        if (button != null) {
            missingId = R.id.no_card_info
            val noCardInfoText = ViewBindings.findChildViewById<LinkableTextView>(view, R.id.no_card_info)
            if (noCardInfoText != null) {
                missingId = R.id.loyalty_logo
                if (ViewBindings.findChildViewById<TextView>(view, R.id.loyalty_logo) != null) {
                    missingId = R.id.loyalty_logo_ctav
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.loyalty_logo_ctav) != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        val root = view as ConstraintLayout
                        // The two logo views are checked for presence but not kept in the binding.
                        binding = NoCardBinding(root, button, noCardInfoText)
                        return root
                    }
                }
            }
        }
        // Reports the first ID whose lookup failed, by its resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // The fork and form screens hide the toolbar content; this screen shows the toolbar on
        // each resume instead.
        ToolbarController.showToolbar(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        AnalyticsLogger.logScreenView(this, "SignupNoCard")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linkArea: TextView = binding.linkArea
        // The brand name fills the placeholder in the string resource, and the same name is
        // searched for below to place the spans.
        val noCardTextFront = String.format(getString(R.string.noCardTextLink), "SuperPass")
        val linkStyle = LinkStyle(false, Typeface.BOLD, R.color.pc_red)
        var superPassFrontLink = "https://www.fuel-vendor.example/fr/entreprises/carte-parc"
        // The first link is the default; an English locale replaces it with the second.
        if (LocaleChecker.isEnglishLocale()) {
            superPassFrontLink = "https://www.fuel-vendor.example/en/business/fleet-card"
        }

        val superPassFrontLinkInfo = SpanInfo("SuperPass", superPassFrontLink)
        // Spans added to linkFrontMessage are kept when it is appended into this builder.
        val linkText = SpannableStringBuilder("")
        val context = requireContext()
        val openLink = OpenLinkHandler(linkArea)
        val linkFrontMessage: SpannableStringBuilder
        // An empty formatted message skips all span work and leaves the text blank.
        if (noCardTextFront.isEmpty()) {
            linkFrontMessage = SpannableStringBuilder("")
        } else {
            linkFrontMessage = SpannableStringBuilder(noCardTextFront)
            try {
                // Colour and bold the link text; make it clickable only when it has a target
                val spanText = superPassFrontLinkInfo.spanText.toString()
                // indexOf finds only the first occurrence. If the name is absent, start is -1 and
                // end is one less than the name's length, so setSpan throws and the catch below
                // leaves the text unstyled.
                val start = noCardTextFront.indexOf(spanText)
                val end = spanText.length + start
                val link = superPassFrontLinkInfo.link
                // The clickable span is added only for a non-blank link; colour and bold are
                // applied either way.
                if (link != null && !link.isBlank()) {
                    linkFrontMessage.setSpan(LinkClickableSpan(openLink, superPassFrontLinkInfo, linkStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                linkFrontMessage.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.pc_red)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                linkFrontMessage.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception)  {
                Log.e("makeLink: ", e.toString())
            }
        }
        linkText.append(linkFrontMessage)
        linkArea.text = linkText
        val button = binding.button
        // The button's clicks are handled by SignupNoCardClickListener, which is given this
        // fragment.
        button.setOnClickListener(SignupNoCardClickListener(this));
    }
}
