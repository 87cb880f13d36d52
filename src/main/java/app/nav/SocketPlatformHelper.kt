/*
 * Adapts java.net sockets to okio and checks a runtime permission together with its app op.
 * openSink and openSource each build their own SocketAsyncTimeout, so a socket's read and write
 * timeouts are separate objects. checkOpPermission consults AppOpsManager only after the plain
 * permission passes. It then chooses between a direct op check and a proxy-op note, depending on
 * whether the resolved package is the caller's own.
 */
package app.nav

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Process
import app.compat.AppOpsCompat
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.ContextCompat
import app.net.InputStreamSource
import app.net.OutputStreamSink
import app.net.RealBufferedSink
import app.net.SocketAsyncTimeout
import com.google.android.gms.internal.measurement.C5_2
import com.google.android.gms.internal.measurement.D5_2
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import okio.BufferedSink
import okio.Sink
import okio.Source

class SocketPlatformHelper : SettingProvider {
    companion object {
        @JvmStatic
        fun Sink.buffer(): BufferedSink {
            return RealBufferedSink(this@buffer)
        }

        // Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied.
        @JvmStatic
        fun checkOpPermission(
            context: Context,
            permission: String,
        ): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName: String? = context.packageName
            val permissionResult = context.checkPermission(permission, pid, uid)
            // A denied base permission returns at once, and app ops are never consulted.
            if (permissionResult == PackageManager.PERMISSION_DENIED) {
                return -1
            }
            // A permission with no associated app op counts as granted once the base check passes.
            val op = AppOpsManagerCompat.permissionToOp(permission) ?: return 0
            // If the context reports no package name, the first package sharing this uid is used,
            // and a uid with no packages returns -1.
            if (packageName == null) {
                val packages = context.packageManager.getPackagesForUid(uid)
                if (packages == null || packages.size <= 0) {
                    return -1
                }
                packageName = packages[0]
            }
            // uid came from Process.myUid(), so this branch depends on packageName still matching
            // the context's own package.
            return if (Process.myUid() == uid && context.packageName == packageName) {
                val appOpsManager = AppOpsCompat.getAppOpsManager(context)
                var mode =
                    AppOpsCompat.checkOpNoThrow(
                        appOpsManager,
                        op,
                        Binder.getCallingUid(),
                        packageName,
                    )
                // The op is first checked for the Binder calling uid and, only if allowed, again
                // for this process's uid under the op package name. A refusal at either step
                // yields -2.
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    mode =
                        AppOpsCompat.checkOpNoThrow(
                            appOpsManager,
                            op,
                            uid,
                            AppOpsCompat.getOpPackageName(context),
                        )
                }
                if (mode != AppOpsManager.MODE_ALLOWED) -2 else PackageManager.PERMISSION_GRANTED
            } else {
                // Any mode other than MODE_ALLOWED from the proxy-op note yields -2.
                if (AppOpsCompat.noteProxyOpNoThrow(
                        ContextCompat.getSystemService(context, AppOpsManager::class.java),
                        op,
                        packageName,
                    ) !=
                    AppOpsManager.MODE_ALLOWED
                ) {
                    -2
                } else {
                    PackageManager.PERMISSION_GRANTED
                }
            }
        }

        @JvmStatic
        fun isGetsockNameFailure(e: AssertionError): Boolean {
            // Both a cause and the substring are required, so a matching message without a cause
            // returns false.
            return e.cause != null && e.message?.contains("getsockname failed") == true
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openSink(socket: Socket): Sink {
            val timeout = SocketAsyncTimeout(socket)
            val out: OutputStream = socket.getOutputStream()
            // The same SocketAsyncTimeout goes into the pair and the sink, so one timeout object
            // governs writes.
            return timeout.sink(OutputStreamSink(out, timeout))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openSource(socket: Socket): Source {
            val timeout = SocketAsyncTimeout(socket)
            val inputStream: InputStream = socket.getInputStream()
            // As in openSink, one timeout object both drives the inner InputStreamSource and wraps
            // it.
            return timeout.source(InputStreamSource(inputStream, timeout))
        }
    }

    override val setting: Any
        get() = (D5_2.s.get() as C5_2).zzc()
}
