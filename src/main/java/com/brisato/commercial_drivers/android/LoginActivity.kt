/*
 * Hosts the login flow. A toolbar and a bottom navigation bar both follow a NavController taken
 * from the R.id.fragment host, and the up arrow is tinted with the primary color. While the
 * activity is resumed, a receiver listens for SMS Retriever broadcasts. On a successful broadcast
 * it opens the user consent screen with request code 2, and onActivityResult moves the approved
 * message text into smsCodeLiveData for observers. When launched with LOGGED_OUT_MULTIPLE_DEVICES
 * set, it shows an explanatory dialog on creation.
 */
package com.brisato.commercial_drivers.android

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import app.di.DismissClickListener
import app.di.LoginActivityBase
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class LoginActivity : LoginActivityBase() {
    companion object {
        const val NO_FLAG = 0
    }

    //region GMS SMS Retriever
    val smsIntentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
    /**
     * Holds the full SMS text the user agreed to share; only onActivityResult writes it, and it
     * stays empty until consent is given.
     */
    val smsCodeLiveData = MutableLiveData<String>()
    /**
     * One shared instance, so the object registered in onResume is the same one onPause removes.
     */
    val smsReceiver = SmsRetrievedReceiver()

    /**
     * Inner so it can launch the consent screen through the enclosing activity's
     * startActivityForResult.
     */
    inner class SmsRetrievedReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == intent.action) {
                val extras = intent.extras
                val status = extras?.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as Status
                // Status code 0 is the success code; any other status, such as a timeout, is
                // ignored and nothing is launched.
                if (status.statusCode == 0) {
                    val consentIntent = extras!!.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
                    try {
                        // Request code 2 ties the consent screen's result to the check in
                        // onActivityResult, so both must change together.
                        startActivityForResult(consentIntent!!, 2, null)
                    } catch (e: ActivityNotFoundException) {
                        // ignore
                    }
                }
            }
        }
    }

    // The receiver listens while the screen is in the foreground.
    override fun onResume() {
        super.onResume()
        // The permission argument accepts broadcasts only from senders holding that permission.
        // RECEIVER_EXPORTED is needed because the broadcast comes from another app.
        registerReceiver(smsReceiver, smsIntentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null, RECEIVER_EXPORTED)
    }

    override fun onPause() {
        super.onPause()
        // This balances the registration made in onResume; unregistering a receiver that is not
        // registered throws, so the two calls must stay paired.
        unregisterReceiver(smsReceiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result other than RESULT_OK means the user declined, so no code is published.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            data?.let { intent ->
                intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")?.let {
                    // setValue is used directly because onActivityResult runs on the main thread.
                    smsCodeLiveData.setValue(it)
                }
            }
        }
    }
    //endregion

    lateinit var toolbar: Toolbar
    /**
     * Kept as a field because onSupportNavigateUp needs it after onCreate.
     */
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        toolbar = findViewById(R.id.login_toolbar)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        navController = NavHostFragment.findNavController(navHostFragment)
        setSupportActionBar(toolbar)
        // The action bar title and up arrow follow the current destination; top-level destinations
        // show no up arrow.
        NavigationUI.setupActionBarWithNavController(this, navController)
        val destColor = ContextCompat.getColor(this, R.color.color_primary)
        val navIconUp = ContextCompat.getDrawable(this, R.drawable.ic_action_up)!!
        // Tints the up arrow with the primary color, and this tinted icon replaces the toolbar's
        // navigation icon.
        DrawableCompat.setTint(navIconUp, destColor)
        toolbar.navigationIcon = navIconUp


        val navHostFragment2 = supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        navController = navHostFragment2.navController
        val bottomNavigationView: BottomNavigationView = findViewById(R.id.bottomNavigation_ID)
        // Selecting a bottom item navigates to the matching destination, and the highlighted item
        // follows navigation.
        NavigationUI.setupWithNavController(bottomNavigationView, navController)

        // Evaluates to false when the intent has no extras or the key is absent.
        val loggedOutMultipleDevices = intent?.extras?.getBoolean("LOGGED_OUT_MULTIPLE_DEVICES") ?: false
        if (loggedOutMultipleDevices) {
            val builder = AlertDialog.Builder(this,0)
                .setTitle(getString(R.string.loggedOutAnotherDevice))
            builder.setMessage(getString(R.string.loggedOutAnotherDeviceMessage))
            builder.setPositiveButton(getString(R.string.ok), DismissClickListener())
            builder.create()
                .show()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default up handling when the graph has no destination to go up to.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
