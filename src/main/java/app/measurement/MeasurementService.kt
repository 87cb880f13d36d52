/*
 * Turns the platform MeasurementManager's callback calls into suspend functions. Each call is
 * wrapped in suspendCancellableCoroutine and receives the continuation as an OutcomeReceiver, so a
 * result resumes the caller and an error is thrown from the suspend call. Runnable::run as the
 * executor runs the callback directly on the thread that delivers it, with no thread switch. The
 * sealed parent declares the three operations the implementation overrides.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import kotlinx.coroutines.suspendCancellableCoroutine

sealed class MeasurementService {

    abstract suspend fun getApiStatus(): Int

    abstract suspend fun registerSource(uri: Uri, event: InputEvent)

    abstract suspend fun registerTrigger(uri: Uri)

    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementServiceImpl(context: Context) : MeasurementService() {

        // The platform's result is discarded; the function returns once the receiver fires.
        override suspend fun registerSource(uri: Uri, event: InputEvent) {
            suspendCancellableCoroutine<Any> { c ->
                manager.registerSource(uri, event, Runnable::run, c.asOutcomeReceiver())
            }
        }

        override suspend fun registerTrigger(uri: Uri) {
            suspendCancellableCoroutine<Any> { c ->
                manager.registerTrigger(uri, Runnable::run, c.asOutcomeReceiver())
            }
        }

        // Resumes with the integer status the manager reports.
        override suspend fun getApiStatus(): Int = suspendCancellableCoroutine { c ->
            manager.getMeasurementApiStatus(Runnable::run, c.asOutcomeReceiver())
        }

        suspend fun deleteRegistrations(request: DeletionRequest) {
            suspendCancellableCoroutine<Any> {
                DeletionRequestSupport.check()
                throw NullPointerException()
            }
        }

        suspend fun registerWebSource(source: WebSourceRegistrationRequest) {
            suspendCancellableCoroutine<Any> {
                WebSourceRegistrationSupport.check()
                throw NullPointerException()
            }
        }

        suspend fun registerWebTrigger(trigger: WebTriggerRegistrationRequest) {
            suspendCancellableCoroutine<Any> {
                WebTriggerRegistrationSupport.check()
                throw NullPointerException()
            }
        }

        // Initialized at construction even though it is declared last; if getSystemService returns
        // null, the non-null declared type makes construction throw.
        private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)
    }
}
