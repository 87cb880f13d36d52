package utils

import android.app.Activity
import android.content.pm.ActivityInfo

/** Puts the screen in portrait. */
fun lockPortrait(activity: Activity) {
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

/** Lets the screen follow the device's rotation again, or keeps it where it is (false). */
fun activityAutoOrientation(activity: Activity, enabled: Boolean) {
    activity.requestedOrientation =
        if (enabled) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_LOCKED
}
