/*
 * Navigation helpers for fragments and AppActivity: a NavController lookup that tolerates a
 * detached fragment, a jump to the privacy splash, and opening the system settings page for this
 * app.
 */
package app.ui.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.errors.AppActivity
import com.brisato.commercial_drivers.android.R

/**
 * Returns null instead of looking up the controller while the fragment is not added.
 */
fun Fragment.getNavigatorIfAdded(): NavController? {
    return if (isAdded) findNavController() else null
}

fun Fragment.navigateToPrivacySplash() {
    // Popping up to privacyESplash inclusively removes an existing copy first, so repeated calls
    // do not stack it.
    findNavController().navigate(
        R.id.privacyESplash,
        args = null,
        navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.privacyESplash, true)
            .build()
    )
}

fun AppActivity.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // Opens the details page of this installed application.
    intent.data = Uri.parse("package:$packageName")
    startActivity(intent)
}
