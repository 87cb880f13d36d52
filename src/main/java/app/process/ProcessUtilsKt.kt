package app.process

import android.app.ActivityManager
import android.content.Context
import processinfo.SmsCodeHandler

/**
 * Builds an entry for a process that is never marked as the main process, whatever its name.
 */
fun createProcessInfo(processName: String, pid: Int, importance: Int = 0): SmsCodeHandler {
    val builder = SmsCodeHandler.Builder()
    builder.processName = processName
    builder.pid = pid
    builder.importance = importance
    builder.isMainProcess = false
    return builder.build()
}

/**
 * Returns every running process that shares this app's uid. Returns an empty list when the
 * ActivityManager is unavailable.
 */
fun getSameUidProcesses(context: Context): ArrayList<SmsCodeHandler> {
    val app = context.applicationInfo
    val uid = app.uid
    val pname = app.processName;
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    val otherProcesses =
        (am?.runningAppProcesses ?: emptyList()).filterNotNull().filter { it.uid == uid }

    val needHandle = ArrayList<SmsCodeHandler>(otherProcesses.size)
    otherProcesses.mapTo(needHandle) {
        val builder = SmsCodeHandler.Builder()
        // A single process with a null name throws and aborts the whole list.
        builder.processName = it.processName ?: throw NullPointerException("Null processName")
        builder.pid = it.pid
        builder.importance = it.importance
        // Only the process whose name equals the application's process name is flagged as main.
        builder.isMainProcess = it.processName == pname
        builder.build()
    }
    return needHandle
}
