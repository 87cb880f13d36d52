// The outlined API-extension checks (R8 outlines: no library holds them) that the copied
// MeasurementManager wrapper (app/measurement) calls before the web-source, web-trigger and deletion calls.
package app.measurement

object DeletionRequestSupport { fun check() = Unit }
object WebSourceRegistrationSupport { fun check() = Unit }
object WebTriggerRegistrationSupport { fun check() = Unit }
