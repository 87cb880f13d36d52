/*
 * Main activity that hosts navigation between the driver screens. onCreate registers the
 * notification channels and connects the toolbar and bottom navigation to the nav host's
 * controller. It also moves the next sync time one hour ahead. onResume hides the action bar and
 * schedules a delayed action, and onSupportNavigateUp sends the Up button through the controller.
 */
package com.brisato.commercial_drivers.android

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.di.ActionRunnable
import app.di.HomeActivityBase
import app.di.appSettings
import app.nav.NavControllerLookup
import app.ui.util.postDelayed
import com.google.android.material.bottomnavigation.BottomNavigationView

class HomeActivity : HomeActivityBase() {
    lateinit var navController: NavController
    lateinit var toolbar: Toolbar
    /**
     * The manager is looked up once, on first use.
     */
    val notificationManager by lazy { getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_activity)
        // Two channels are created: "Fuel" at high importance with default alerts, and "Logout" at
        // high importance with vibration, lights and sound turned off. Creating a channel id that
        // already exists does not reset the user's settings for it.
        this.notificationManager.createNotificationChannel(NotificationChannel("Fuel", this.getString(R.string.notif_channel_name), NotificationManager.IMPORTANCE_HIGH))
        val notificationChannel = NotificationChannel("Logout", this.getString(R.string.notif_channel_name_logout), NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.enableVibration(false)
        notificationChannel.enableLights(false)
        notificationChannel.setSound(null, null)
        this.notificationManager.createNotificationChannel(notificationChannel)

        // Setup AppBar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        this.toolbar = toolbar
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The action bar setup uses this controller, and navController is then reassigned from the
        // same fragment further down.
        navController = NavControllerLookup.findNavController(fragment)
        setSupportActionBar(this.toolbar)
        NavigationUI.setupActionBarWithNavController(this, this.navController)
        val toolButtonColor = ContextCompat.getColor(this, R.color.amber_50)
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back_24)!!
        DrawableCompat.setTint(icon, toolButtonColor)
        toolbar.navigationIcon = icon

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // From this point, the bottom navigation and Up handling use this controller.
        navController = navHostFragment.navController
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        NavigationUI.setupWithNavController(bottomNav, navController)

        this.appSettings()
        val delayMillis: Long = 3600000 // One hour
        // For example, if the current time is 1,000,000 ms, the stored next sync time is 4,600,000
        // ms.
        val nextSyncValue = System.currentTimeMillis() + delayMillis
        DriverApplication.appSettings.nextSyncTime.set(nextSyncValue)

    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the static reference so the destroyed activity is not kept alive through the
        // companion field.
        DriverApplication.homeActivity = null
    }

    override fun onPause() {
        super.onPause()
        // The fade animations apply to the transition as the activity leaves the foreground.
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onResume() {
        super.onResume()
        this.supportActionBar?.hide()

        // The action is built with this activity and runs 500 ms after each resume.
        postDelayed(500L, ActionRunnable(this))
    }

    override fun onSupportNavigateUp(): Boolean {
        // If the controller has no destination to go up to, the default Up handling is used
        // instead.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
