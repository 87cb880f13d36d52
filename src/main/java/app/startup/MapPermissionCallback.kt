/*
 * Adapts a multi-permission ActivityResult, a map of permission name to granted flag, to a
 * LandingPermissionCallback by passing the map through unchanged.
 */
package app.startup

import androidx.activity.result.ActivityResultCallback
import app.profile.ui.LandingPermissionCallback

class MapPermissionCallback(private val callback: LandingPermissionCallback) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        callback.invoke(result!!)
    }
}
