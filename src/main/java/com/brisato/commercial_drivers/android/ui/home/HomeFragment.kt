/*
 * Shows the home screen: a backdrop image chosen by season and time of day, a greeting built from
 * the stored display name, an info pager and a location card. BackdropUpdater runs on a
 * main-thread Handler, redraws the backdrop and greeting, then re-posts itself. onViewCreated and
 * onResume start that chain and onPause stops it. Location values from locationViewModel reach the
 * card through two LiveData observers. fetchLocation is called here only when location services
 * are on and both location permissions are already granted; otherwise a permission request or an
 * error dialog comes first.
 */
package com.brisato.commercial_drivers.android.ui.home

import android.Manifest
import android.content.pm.PackageManager
import android.icu.util.Calendar
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.components.LocationCardView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import app.errors.ErrorDialogs
import app.errors.VisibilityCallback
import home.BaseHomeFragment
import ui.home.callbacks.LocationCardUpdater
import ui.home.callbacks.LocationLookupCallback
import home.NoAddressAction
import ui.home.callbacks.OpenMapNavigation
import ui.home.callbacks.OpenAppSettingsAction
import app.nav.ToolbarController
import app.onboarding.OnboardingPagerAdapter
import androidx.core.content.ContextCompat
import app.startup.BooleanPermissionCallback
import app.startup.isLocationEnabled
import app.util.AnalyticsLogger
import app.util.GreetingFormat
import app.ui.buttons.setupPager

// Home screen. The backdrop follows the time of day and the date; the greeting
// uses the saved user name. Both are refreshed every five minutes.
class HomeFragment : BaseHomeFragment() {

    lateinit var backdrop: ImageView
    lateinit var greeting: TextView
    lateinit var locationCard: LocationCardView
    lateinit var viewPager: ViewPager2
    /**
     * Stays empty until onViewCreated reads displayName; each BackdropUpdater run reads it again
     * for the greeting.
     */
    var userName: String = ""

    inner class BackdropUpdater : Runnable {
        override fun run() {
            val cal = Calendar.getInstance()
            val hour = cal.get(Calendar.HOUR_OF_DAY)
            val month = cal.get(Calendar.MONTH) + 1
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val ctx = requireContext()
            // Hours 0–11 give 0, 12–16 give 1, and 17–23 give 2. Only 2 picks an evening image, so
            // 0 and 1 both show morning: hour 16 gives morning, hour 17 gives evening.
            val timeOfDay = if (hour < 12) 0 else if (hour < 17) 1 else 2
            val winter = if (timeOfDay == 2) R.drawable.backdrop_winter_evening else R.drawable.backdrop_winter_morning
            val spring = if (timeOfDay == 2) R.drawable.backdrop_spring_evening else R.drawable.backdrop_spring_morning
            val summer = if (timeOfDay == 2) R.drawable.backdrop_summer_evening else R.drawable.backdrop_summer_morning
            val fall = if (timeOfDay == 2) R.drawable.backdrop_fall_evening else R.drawable.backdrop_fall_morning
            // Each quarter switches to the next backdrop late in its last month
            val backdropRes = when {
                // For example, 20 March gives spring and 19 March gives winter. December from the
                // 21st falls through to the else branch below and shows winter.
                month <= 3 -> if (month == 3 && day >= 20) spring else winter
                month <= 6 -> if (month == 6 && day >= 21) summer else spring
                month <= 9 -> if (month == 9 && day >= 22) fall else summer
                else -> if (month == 12 && day >= 21) winter else fall
            }
            // requireContext() above throws if the fragment is detached, which is why onPause
            // removes the pending run.
            backdrop.background = ResourcesCompat.getDrawable(ctx.resources, backdropRes, ctx.theme)
            greeting.text = GreetingFormat.greetingFor(userName)
            // Re-posts itself every 300000 ms (five minutes); the chain ends when onPause removes
            // it, and onResume starts it again.
            handler.postDelayed(this, 300000L)
        }
    }
    /**
     * Bound to the main looper, so each run of refreshTask touches the views on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * A single instance, so removeCallbacks(refreshTask) finds every pending post of this chain.
     */
    val refreshTask = BackdropUpdater()

    /**
     * Also passed as the callback of the generic error dialog in onViewCreated.
     */
    override fun showLocationError() { locationCard.showErrorState() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    /**
     * Drops the pending refresh so it cannot call requireContext() on a detached fragment.
     * onResume starts the chain again (once: a refresh still pending is dropped first).
     */
    override fun onPause() { super.onPause(); handler.removeCallbacks(refreshTask) }
    override fun onResume() { super.onResume(); ToolbarController.hideToolbar(requireActivity()); ToolbarController.setContentVisible(requireActivity(), true); handler.removeCallbacks(refreshTask); handler.post(refreshTask) }
    override fun onStart() { super.onStart(); AnalyticsLogger.logScreenView(this, "Home") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backdrop = view.findViewById(R.id.home_backdrop)
        greeting = view.findViewById(R.id.greeting_text)
        locationCard = view.findViewById(R.id.home_location_card)
        viewPager = view.findViewById(R.id.info_viewpager)

        viewPager.adapter = OnboardingPagerAdapter(this, false)
        viewPager.setupPager(requireContext())

        val appSettings = DriverApplication.AppAccessors.appSettings
        userName = appSettings.displayName.get()
        greeting.text = GreetingFormat.greetingFor(userName)

        // If this post has not run before onResume, onResume's removeCallbacks drops it and posts
        // again, so only one chain is left.
        handler.post(refreshTask)

        // Both observers are tied to viewLifecycleOwner, so they stop receiving updates when the
        // view is destroyed.
        locationViewModel().userLocationLive.observe(viewLifecycleOwner, Observer(LocationLookupCallback(this)))
        locationViewModel().nearestStationLive.observe(viewLifecycleOwner, Observer(LocationCardUpdater(this)))

        locationCard.setDirectionsListener(NoAddressAction())
        locationCard.setServicesListener(OpenMapNavigation(this))
        locationCard.setCTAListener(OpenAppSettingsAction(this))

        // Ask for location if we don't have it
        if (isLocationEnabled(requireContext())) {
            // This branch runs only when location services are on. When they are off, a generic
            // error dialog is shown and its callback puts the card into its error state.
            val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            // True when either location permission is missing.
            val denied = perms.any { ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED }
            if (denied) {
                // Only fine location is asked for, as a single permission, and its Boolean result
                // goes to BooleanPermissionCallback. fetchLocation is not called on this path.
                registerForActivityResult(ActivityResultContracts.RequestPermission(), BooleanPermissionCallback(VisibilityCallback(this)))
                    .launch(Manifest.permission.ACCESS_FINE_LOCATION)
            } else { locationViewModel().fetchLocation() }
        } else { ErrorDialogs.showGenericError(requireContext()) { showLocationError() } }
    }
}
