// androidx.privacysandbox.ads.adservices' measurement pieces under the names the copied
// MeasurementManager wrapper (app/measurement) uses: the direct executor (Runnable::run), the request
// types of the unserved library, and the outlined API-extension checks.
package app.measurement

import java.util.concurrent.Executor

class TransactionState : Executor {
    override fun execute(command: Runnable) = command.run()
}

class DeletionRequest
class WebSourceRegistration
class WebTriggerRegistration

object DeletionRequestSupport { fun check() = Unit }
object WebSourceRegistrationSupport { fun check() = Unit }
object WebTriggerRegistrationSupport { fun check() = Unit }
