/*
 * Routes a stored session when the view is created, then sets up the landing screen: info pager,
 * terms and privacy links, and a nearest-location card. onCreateView compares the stored hard and
 * soft expiry times with the clock. Depending on the result, it opens HomeActivity, clears the
 * session and goes to login, or stays on this screen. onViewCreated connects the card to the
 * LiveData in locationViewModel. It calls fetchLocation only when location and notification
 * permissions are all granted, and otherwise asks for all three.
 */
package com.brisato.commercial_drivers.android.ui.landing

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.HomeActivity
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.components.LocationCardView
import androidx.activity.result.contract.ActivityResultContracts
import app.nav.NavControllerLookup
import app.nav.ToolbarController
import onboarding.BaseOnboardingFragment
import app.onboarding.OpenPrivacyClickListener
import onboarding.LandingDirectionsAction
import app.onboarding.OpenAppSettingsAction
import app.onboarding.OpenFiltersAction
import app.onboarding.LocationSelectedAction
import app.onboarding.NearestLocationAction
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.OpenTermsClickListener
import androidx.core.content.ContextCompat
import app.profile.ui.LandingPermissionCallback
import app.startup.LocalStorage
import app.startup.MapPermissionCallback
import app.storage.StorageKeys
import app.util.AnalyticsLogger
import app.ui.buttons.setupPager

// Landing screen. A stored session either goes on to HomeActivity or, once it
// has expired, is cleared and sent back to login.
class LandingFragment : BaseOnboardingFragment() {

    lateinit var viewPager: ViewPager2
    lateinit var toc: View
    lateinit var privacy: View
    lateinit var nearest: LocationCardView

    /**
     * Overrides the base hook and only puts the card into its error state.
     */
    override fun refreshLocation() { nearest.showErrorState() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ToolbarController.hideToolbar(requireActivity())
        val appConfig = DriverApplication.AppAccessors.appSettings

        val expiryMode = appConfig.expiryMode.get()
        // A missing key gives the "" default. Null preferences throw instead.
        val driverRole = LocalStorage.preferences?.getString(StorageKeys.driverRole.name, "")
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        val softLimitMillis = appConfig.softExpiry.get()
        val hardLimitMillis = appConfig.hardExpiry.get()
        val sessionToken = LocalStorage.preferences?.getString(StorageKeys.authToken.name, "")
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        // With no token nothing is routed and the landing screen stays.
        if (sessionToken.isNotEmpty()) {
            // The hard limit is checked first. If it has passed, the session is cleared but
            // nothing navigates, so the landing screen stays. For example, with hard 1000, soft
            // 500 and a clock of 700, the soft branch runs.
            if (hardLimitMillis < System.currentTimeMillis()) {
                LocalStorage.resetStoredValue()
            } else if (softLimitMillis < System.currentTimeMillis()) {
                // After the soft limit and before the hard one, only the exact mode "FORCED" logs
                // out. Any other mode leaves the session in place and stays here.
                if (expiryMode.contentEquals("FORCED")) {
                    LocalStorage.resetStoredValue()
                    // Clearing the mode means the next soft-expired visit will not force login
                    // unless the mode is set again.
                    appConfig.expiryMode.set("")
                    NavControllerLookup.findNavController(this).navigate(R.id.loginFragment, null, null)
                }
            } else {
                // Inside both limits, a stored role sends the user on to HomeActivity. An empty
                // role clears the session and goes to login.
                if (driverRole.isNotEmpty()) {
                    val activity = requireActivity()
                    startActivity(Intent(activity, HomeActivity::class.java))
                    // Finishing the activity keeps Back from returning to landing.
                    activity.finish()
                } else {
                    LocalStorage.resetStoredValue()
                    NavControllerLookup.findNavController(this).navigate(R.id.loginFragment, null, null)
                }
            }
        }
        // The view is inflated on every path, including after navigating or finishing.
        return inflater.inflate(R.layout.fragment_landing, container, false)
    }

    override fun onResume() { super.onResume(); ToolbarController.hideToolbar(requireActivity()); ToolbarController.setContentVisible(requireActivity(), true) }
    override fun onStart() { super.onStart(); AnalyticsLogger.logScreenView(this, "Landing") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.info_viewpager)
        toc = view.findViewById(R.id.btnTermsOfService)
        privacy = view.findViewById(R.id.btnPrivacyPolicy)
        nearest = view.findViewById(R.id.nearest_location_card)

        nearest.setTitle(getString(R.string.landing_location_title))
        viewPager.adapter = OnboardingPagerAdapter(this, true)
        viewPager.setupPager(requireContext())

        toc.setOnClickListener(OpenTermsClickListener(this))
        privacy.setOnClickListener(OpenPrivacyClickListener(this))
        nearest.setDirectionsListener(LandingDirectionsAction())
        nearest.setServicesListener(OpenFiltersAction(this))
        nearest.setCTAListener(OpenAppSettingsAction(this))
        locationViewModel().userLocationLive.observe(viewLifecycleOwner, Observer(LocationSelectedAction(this)))
        locationViewModel().nearestStationLive.observe(viewLifecycleOwner, Observer(NearestLocationAction(this)))
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
        )
        // Unlike HomeFragment, notification permission is required here too, and every one of the
        // three must be granted.
        val allGranted = permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }
        if (!allGranted) {
            val perms = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS
            )
            // The same three permissions are requested together. The result map goes to
            // MapPermissionCallback, and fetchLocation is not called on this path.
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), MapPermissionCallback(LandingPermissionCallback(this, 1)))
                .launch(perms)
        } else { locationViewModel().fetchLocation() }
    }
}
