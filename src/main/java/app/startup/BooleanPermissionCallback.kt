/*
 * Adapts an ActivityResult Boolean, such as a single-permission grant, to a VisibilityCallback by
 * passing the value straight through.
 */
package app.startup

import androidx.activity.result.ActivityResultCallback
import app.errors.VisibilityCallback

class BooleanPermissionCallback(private val callback: VisibilityCallback): ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        callback.invoke(result!!)
    }

}
