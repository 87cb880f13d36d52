// AndroidX core's AppOpsManagerCompat helpers (its package-private Api23Impl/Api29Impl) under the readable
// names of the copied PermissionChecker.checkPermission in app/nav/SocketPlatformHelper: AppOpsCompat =
// Api29Impl, PermissionCompat = Api23Impl (checkOp = noteProxyOpNoThrow).
package app.compat

import android.app.AppOpsManager
import android.content.Context
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.ContextCompat

object AppOpsCompat {
    @JvmStatic fun getAppOpsManager(context: Context): AppOpsManager? = context.getSystemService(AppOpsManager::class.java)
    @JvmStatic fun checkOpNoThrow(manager: AppOpsManager?, op: String, uid: Int, packageName: String?) =
        manager?.checkOpNoThrow(op, uid, packageName) ?: AppOpsManager.MODE_IGNORED
    @JvmStatic fun getOpPackageName(context: Context): String = context.opPackageName
}

object PermissionCompat {
    @JvmStatic fun permissionToOp(permission: String): String? = AppOpsManagerCompat.permissionToOp(permission)
    @JvmStatic fun <T> getSystemService(context: Context, service: Class<T>): T? = ContextCompat.getSystemService(context, service)
    @JvmStatic fun checkOp(manager: AppOpsManager?, op: String, packageName: String?) = manager!!.noteProxyOpNoThrow(op, packageName)
}
