package app.push

import app.di.PushRegistration
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Receives the push token fetched at start; a failed fetch leaves the stored token as it is. */
class PushRegistrationListener(private val registration: PushRegistration) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Log.w("DriverApplication", "Fetching FCM registration token failed")
            return
        }
        registration.register(task.result)
    }
}
