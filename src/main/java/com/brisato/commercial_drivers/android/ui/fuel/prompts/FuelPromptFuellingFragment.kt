/*
 * Shows the fuelling progress screen for a pump sale and chooses between an authorizing phase and
 * the fuelling phase. onCreateView checks every required view and either returns a fully built
 * ProgressLayoutBinding or throws with the resource name of the first missing view. onResume reads
 * the saved sale id and, when one exists, either resets the view model's sale status or starts a
 * completion check. onViewCreated attaches completion and receipt observers, then reads the cached
 * authorization-pending flag. If the flag is set, it shows an authorizing container and hands it
 * to AuthorizedCallback after 700 ms; otherwise it calls onPumpAuthorized at once.
 */
package com.brisato.commercial_drivers.android.ui.fuel.prompts

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.R
import app.nav.DebugLogger
import app.nav.ToolbarController
import app.util.AnalyticsLogger
import app.startup.LocalStorage
import app.startup.SecurityInfoReader
import app.storage.StorageKeys
import app.fuel.receipt.FuelViewModel
import app.ui.binding.HeaderBinding
import app.ui.binding.ProgressLayoutBinding
import app.ui.binding.RootLayoutBinding
import androidx.viewbinding.ViewBindings
import app.ui.util.postDelayed
import app.ui.util.show
import fuel.prompt.handlers.AuthorizedCallback
import fuel.prompt.handlers.CopySaleIdClickListener
import fuel.prompt.handlers.CompletionObserver
import fuel.prompt.handlers.ReceiptSuccessObserver
import fuel.prompt.handlers.ShowFieldsRunnable
import fuel.prompt.handlers.ViewModelHostFragment
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class FuelPromptFuellingFragment : ViewModelHostFragment() {

    /**
     * Assigned only on the success path of onCreateView, after every lookup has passed; reading it
     * earlier throws because it is lateinit.
     */
    lateinit var binding: ProgressLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        val root = inflater.inflate(R.layout.fragment_fuel_prompt_fuelling, container, false)
        // Binds all required views; the id of the first missing one is reported.
        var missingId = R.id.bottom_layout
        // Each labelled run exits at the first null lookup, and the matching missing-id variable
        // was set just before that lookup, so the throw after the run names the failing view.
        run bind@{
            if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.bottom_layout) == null) return@bind
            missingId = R.id.cancel_text
            if (ViewBindings.findChildViewById<TextView>(root, R.id.cancel_text) == null) return@bind
            missingId = R.id.debug_text
            val title = ViewBindings.findChildViewById<TextView>(root, R.id.debug_text) ?: return@bind
            missingId = R.id.fuelling_header
            val headerView = ViewBindings.findChildViewById<View>(root, R.id.fuelling_header) ?: return@bind
            val headerLayout = headerView as ConstraintLayout
            // Header children keep their own missing id, so a failure names the header child
            // rather than the header itself.
            var headerMissingId = R.id.header_title
            run header@{
                if (ViewBindings.findChildViewById<TextView>(headerView, R.id.header_title) == null) return@header
                headerMissingId = R.id.progress_bar
                if (ViewBindings.findChildViewById<ProgressBar>(headerView, R.id.progress_bar) == null) return@header
                headerMissingId = R.id.status_text
                val headerMessage = ViewBindings.findChildViewById<TextView>(headerView, R.id.status_text)
                    ?: return@header
                val headerBinding = HeaderBinding(headerLayout, headerMessage)
                // This lookup returns from the outer run, so a missing progress container is
                // reported through missingId and resolved with root's resources.
                missingId = R.id.fuelling_progress_container
                val progressView = ViewBindings.findChildViewById<View>(root, R.id.fuelling_progress_container)
                    ?: return@bind
                var progressMissingId = R.id.loading_indicator
                run progress@{
                    if (ViewBindings.findChildViewById<CircularProgressIndicator>(progressView, R.id.loading_indicator)
                        == null
                    ) return@progress
                    progressMissingId = R.id.status_text
                    if (ViewBindings.findChildViewById<TextView>(progressView, R.id.status_text) == null) return@progress
                    // Only the two children checked above must be present; the progress binding
                    // receives just the container cast to ConstraintLayout.
                    val progressBinding = RootLayoutBinding(progressView as ConstraintLayout)
                    missingId = R.id.content
                    val content = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.content) ?: return@bind
                    missingId = R.id.pump_animation
                    val icon = ViewBindings.findChildViewById<ImageView>(root, R.id.pump_animation) ?: return@bind
                    missingId = R.id.pump_image
                    val image = ViewBindings.findChildViewById<ImageView>(root, R.id.pump_image) ?: return@bind
                    missingId = R.id.progress_bar_left
                    val leftBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.progress_bar_left)
                        ?: return@bind
                    missingId = R.id.progress_bar_right
                    val rightBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.progress_bar_right)
                        ?: return@bind
                    missingId = R.id.status_text
                    // status_text is only checked for presence here; its view is not passed to the
                    // binding.
                    if (ViewBindings.findChildViewById<TextView>(root, R.id.status_text) == null) return@bind
                    val layout = root as ConstraintLayout
                    binding = ProgressLayoutBinding(
                        layout, title, headerBinding, progressBinding, content, icon, image, leftBar, rightBar
                    )
                    // The only normal exit of onCreateView; every other path reaches one of the
                    // throws below.
                    return layout
                }
                throw NullPointerException(
                    "Missing required view with ID: " + progressView.resources.getResourceName(progressMissingId)
                )
            }
            throw NullPointerException(
                "Missing required view with ID: " + headerView.resources.getResourceName(headerMissingId)
            )
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        ToolbarController.hideToolbar(requireActivity())
        // Stored values are read according to the requested type.
        val type: KClass<*> = String::class
        val key = StorageKeys.saleId
        val lastActiveIdentifier: String = when (type) {
            String::class -> LocalStorage.preferences?.getString(key.name, "") as String
            Int::class -> LocalStorage.preferences?.getInt(key.name, 0) as String
            Boolean::class -> LocalStorage.preferences?.getBoolean(key.name, false) as String
            Float::class -> LocalStorage.preferences?.getFloat(key.name, 0.0f) as String
            Long::class -> LocalStorage.preferences?.getLong(key.name, 0L) as String
            else -> throw IllegalArgumentException("LocalStorage data type")
        }
        // An empty id means no sale was saved, so the view model is left untouched.
        if (!lastActiveIdentifier.isEmpty()) {
            val viewModel = pumpViewModel
            // If an id is saved but FuelViewModel.lastSaleId() is empty, the sale status is set to
            // 0. Otherwise checkSaleCompletion runs in viewModelScope, so it is tied to the view
            // model rather than to this view.
            if (FuelViewModel.lastSaleId().isEmpty()) {
                viewModel.saleStatus.setValue(0)
            } else {
                viewModel.viewModelScope.launch { viewModel.checkSaleCompletion() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pumpViewModel
        // Both observers use the view lifecycle owner, so they stop receiving updates once the
        // view is destroyed; added once per view, not on each resume.
        pumpViewModel.completionCode.observe(getViewLifecycleOwner(), CompletionObserver(this))
        (activity?.getApplication() as DriverApplication).receiptLiveData.observe(getViewLifecycleOwner(), ReceiptSuccessObserver(this))
        // Reads the authorization-pending entry through the cache's own load and stores the result
        // back on the cache; the read time is logged only when an entry exists.
        val cache = DriverApplication.AppAccessors.appSettings.authorizationPending
        val startTime = System.currentTimeMillis()
        DebugLogger.logDebug("KeyValueCache", "Read Entry")
        val store = cache
        val entry = store.load(store.key)
        store.entry = entry
        val authorized: Boolean? = if (entry != null) {
            DebugLogger.logDebug("KeyValueCache", "Exit, Read Time = " + (System.currentTimeMillis() - startTime))
            // Cached entries are stored as text and converted to the requested type.
            val valueType: KClass<*> = Boolean::class
            val value = entry.toString()
            when (valueType) {
                String::class -> value as Boolean
                Int::class -> value.toInt() as Boolean
                Long::class -> value.toLong() as Boolean
                Boolean::class -> value.toBoolean()
                else -> null
            }
        } else {
            null
        }
        // A missing entry or unparsed value counts as not pending. For example, no entry gives
        // authorized = null, so onPumpAuthorized runs immediately.
        if (authorized ?: false) {
            AnalyticsLogger.logScreenView(this, "FuelPromptAuthorzingProgress")
            // The container from binding.contentView is shown first, then passed with this
            // fragment to AuthorizedCallback, which postDelayed runs after 700 ms.
            val container: ConstraintLayout = binding.contentView.rootView
            container.show()
            postDelayed(700L, AuthorizedCallback(container, this))
        } else {
            onPumpAuthorized()
        }
    }

    /**
     * Public so it can be called from outside this class; here it is also called directly when no
     * authorization is pending.
     */
    fun onPumpAuthorized() {
        AnalyticsLogger.logScreenView(this, "FuelPromptFuelling")
        val container = binding.constraintLayout
        container.show()
        // Only in test mode is the debug text shown with the current and pending sale ids, and
        // tapping it hands the text view to CopySaleIdClickListener.
        if (SecurityInfoReader.appConfig.isTestMode) {
            val title = binding.text
            val saleInfo = "Sale ID: " + pumpViewModel.currentSaleId + "\n\nEntity ID: " + pumpViewModel.pendingSaleId

            title.setText(saleInfo)
            title.setOnClickListener(CopySaleIdClickListener(this, title))
            title.show()
        }
        // fitCenter scales the asset GIF to fit inside backgroundIcon while keeping its aspect
        // ratio, and Glide.with(container) ties the load to that view.
        val options = RequestOptions().fitCenter()
        Glide.with(container)
            .load(Uri.parse("file:///android_asset/pump-animation.gif"))
            .apply(options)
            .into(binding.backgroundIcon)
        // 180000 ms is three minutes. ShowFieldsRunnable is posted on the container view, so it
        // runs on that view's message queue after the delay.
        container.postDelayed(ShowFieldsRunnable(this), 180000L)
    }
}
