/*
 * Builds crash-report ProcessDetails records. createProcessInfo makes one record from the values
 * it is given. getSameUidProcesses asks ActivityManager for the running processes and keeps those
 * that share the app's uid. It flags a record as the default process when its name equals the
 * application's own process name.
 */
package app.process

import android.app.ActivityManager
import android.content.Context
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

fun createProcessInfo(processName: String, pid: Int, importance: Int = 0): ProcessDetails {
    val builder = ProcessDetails.builder()
    builder.processName = processName
    builder.pid = pid
    builder.importance = importance
    // Records from createProcessInfo are never marked as the default process, whatever name is
    // given.
    builder.isDefaultProcess = false
    return builder.build()
}

fun getSameUidProcesses(context: Context): ArrayList<ProcessDetails> {
    val app = context.applicationInfo
    val uid = app.uid
    val pname = app.processName;
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    // A missing ActivityManager or a null process list gives an empty result instead of a failure,
    // and null entries are dropped.
    val otherProcesses =
        (am?.runningAppProcesses ?: emptyList()).filterNotNull().filter { it.uid == uid }

    val needHandle = ArrayList<ProcessDetails>(otherProcesses.size)
    otherProcesses.mapTo(needHandle) {
        val builder = ProcessDetails.builder()
        builder.processName = it.processName ?: throw NullPointerException("Null processName")
        builder.pid = it.pid
        builder.importance = it.importance
        builder.isDefaultProcess = it.processName == pname
        builder.build()
    }
    return needHandle
}
