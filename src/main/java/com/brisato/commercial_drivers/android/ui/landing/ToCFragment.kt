/*
 * Shows either the terms and conditions or the privacy page in a WebView, depending on the boolean
 * "isTnc" argument. onCreateView inflates the layout and builds a WebViewBinding by hand, failing
 * fast if a required view is absent. onViewCreated then uses that binding to set the title, start
 * loading a locale-specific page and wire the accept image. loadUrl shows the link section while a
 * page loads and hides it from WebViewClient callbacks, so binding must be assigned before either
 * method runs.
 */
package com.brisato.commercial_drivers.android.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.brisato.commercial_drivers.android.R
import app.ui.binding.ContainerBinding
import app.ui.binding.ImageBinding
import app.ui.binding.WebViewBinding
import app.nav.hideToolbar
import app.nav.LocaleChecker.Companion.isEnglishLocale
import app.nav.setContentVisible
import app.onboarding.TocAcceptClickListener
import app.startup.LocalStorage
import app.util.AnalyticsLogger
import androidx.viewbinding.ViewBindings
import app.ui.util.hide
import app.ui.util.show

/**
 * Displays the terms and conditions or the legal and privacy page in a web view.
 */
class ToCFragment : Fragment() {
    /**
     * Holds all the binding information
     */
    lateinit var binding: WebViewBinding

    /**
     * Hides the toolbar when this fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        this.requireActivity().hideToolbar()

        // When the boolean read from LocalStorage is false, the activity's content is hidden as
        // well; when it is true, content visibility is left unchanged.
        if (!LocalStorage.readStoredValue()) {
            this.requireActivity().setContentVisible(false)
        }
    }

    /**
     * Inflates [R.layout.web_view] and maps its Views to the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.web_view, container, false)
        // Each required view is looked up in turn, and a missing one throws a NullPointerException
        // naming its resource. A layout mismatch therefore fails during inflation rather than at
        // first use.
        val imageSection = ViewBindings.findChildViewById<View>(view, R.id.imageSection)
            ?.let { ImageBinding.bind(it) }
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.imageSection)
                }"
            )
        val linkSectionView = ViewBindings.findChildViewById<View>(view, R.id.linkSection)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.linkSection)
                }"
            )
        // The views below are only checked for presence
        val progressIndicator = ViewBindings.findChildViewById<CircularProgressIndicator>(linkSectionView, R.id.progress)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    linkSectionView.resources.getResourceName(R.id.progress)
                }"
            )
        val openLinkLabel = ViewBindings.findChildViewById<TextView>(linkSectionView, R.id.openLinkLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    linkSectionView.resources.getResourceName(R.id.openLinkLabel)
                }"
            )
        // The cast assumes the linkSection view is a LinearLayout; any other view type throws
        // ClassCastException here.
        val linkSection = ContainerBinding(linkSectionView as LinearLayout)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.title)
                }"
            )
        val webViewContainer =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.webViewContainer) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.webViewContainer)
                }"
            )
        val webView =
            ViewBindings.findChildViewById<WebView>(view, R.id.webView) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.webView)
                }"
            )
        // The root view is likewise cast to ConstraintLayout. The binding must be assigned here
        // because onViewCreated and loadUrl both read it.
        this.binding = WebViewBinding(
            view as ConstraintLayout,
            imageSection, linkSection, title, webView
        )
        return view
    }

    /**
     * Determines if the user is viewing the Terms and Conditions or the Privacy Policy page.
     *
     * The Privacy Policy is displayed by default (calling the fragment directly).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both yield false, which selects the privacy page; for
        // example, arguments with isTnc=true select the terms page.
        val isTnc = this.arguments?.getBoolean("isTnc") ?: false
        if (isTnc) {
            binding.title.text = getString(R.string.terms_conditions)
            // The English or French address is picked from the current locale each time the page
            // is loaded.
            this.loadUrl(
                if (isEnglishLocale())
                    "https://www.company.example/en/business/terms-conditions"
                else "https://www.company.example/fr/entreprises/conditions")
            AnalyticsLogger.logScreenView(this, "ToC")
        } else {
            binding.title.text = getString(R.string.privacy_statement)
            this.loadUrl(
                if (isEnglishLocale())
                    "https://www.company.example/en/legal-privacy"
                else "https://www.company.example/fr/avis-juridiques")
            AnalyticsLogger.logScreenView(this, "LegalPrivacy")
        }
        // Tapping the image hands this fragment to TocAcceptClickListener, whichever page is
        // shown.
        binding.imageContainer.image.setOnClickListener(TocAcceptClickListener(this))
    }

    /**
     * Loads the url in the web view
     *
     * @param url the url
     */
    fun loadUrl(url: String) {
        // The link section holds the progress indicator. It is shown before loading starts and
        // stays visible until the client below reports that the page finished or failed.
        this.binding.links.container.show()
        this.binding.webView.apply {
            // Inside apply the WebView is the innermost receiver, so this calls WebView.loadUrl
            // rather than recursing into this method.
            loadUrl(url)
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(
                    view: WebView?,
                    url: String?
                ) {
                    super.onPageFinished(view, url)
                    binding.links.container.hide()
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Hiding the section on error as well keeps the progress indicator from
                    // staying on screen when loading fails.
                    binding.links.container.hide()
                }
            }
        }
    }
}
