// AndroidX core's AppOpsManagerCompat helpers that the copied PermissionChecker.checkPermission in
// app/nav/SocketPlatformHelper calls, package-private in the library (its Api29Impl and Api23Impl): getAppOpsManager,
// checkOpNoThrow (MODE_IGNORED without a manager), getOpPackageName and noteProxyOpNoThrow.
package app.compat

import android.app.AppOpsManager
import android.content.Context

object AppOpsCompat {
    @JvmStatic fun getAppOpsManager(context: Context): AppOpsManager? = context.getSystemService(AppOpsManager::class.java)
    @JvmStatic fun checkOpNoThrow(manager: AppOpsManager?, op: String, uid: Int, packageName: String?) =
        manager?.checkOpNoThrow(op, uid, packageName) ?: AppOpsManager.MODE_IGNORED
    @JvmStatic fun getOpPackageName(context: Context): String = context.opPackageName
    @JvmStatic fun noteProxyOpNoThrow(manager: AppOpsManager?, op: String, packageName: String?) =
        manager!!.noteProxyOpNoThrow(op, packageName)
}
