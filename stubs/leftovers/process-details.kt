// Firebase's process details record (name, pid, importance, default-process flag) and its builder,
// under the readable name processinfo.SmsCodeHandler; the library isn't served, so it stands here.
package processinfo

class SmsCodeHandler(val processName: String, val pid: Int, val importance: Int, val isMainProcess: Boolean) {
    class Builder {
        var processName: String? = null
        var pid = 0
        var importance = 0
        var isMainProcess = false
        fun build() = SmsCodeHandler(processName ?: throw NullPointerException("Null processName"), pid, importance, isMainProcess)
    }
}
