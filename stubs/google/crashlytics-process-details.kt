// Stands for Firebase Crashlytics' process details record (CrashlyticsReport.Session.Event.Application.
// ProcessDetails in com.google.firebase.crashlytics.internal.model: name, pid, importance, default-process
// flag) and its builder, which the copied process helpers in app/process build; Crashlytics is not in
// this build.
package com.google.firebase.crashlytics.internal.model

abstract class CrashlyticsReport {
    abstract class Session {
        abstract class Event {
            abstract class Application {
                class ProcessDetails(val processName: String, val pid: Int, val importance: Int, val isDefaultProcess: Boolean) {
                    class Builder {
                        var processName: String? = null
                        var pid = 0
                        var importance = 0
                        var isDefaultProcess = false
                        fun build() = ProcessDetails(processName ?: throw NullPointerException("Null processName"), pid, importance, isDefaultProcess)
                    }

                    companion object { @JvmStatic fun builder() = Builder() }
                }
            }
        }
    }
}
