// Stands for the request types of androidx.privacysandbox.ads.adservices' measurement API, which the copied
// MeasurementManager wrapper (app/measurement) takes; the library is not served here.
package androidx.privacysandbox.ads.adservices.measurement

class DeletionRequest
class WebSourceRegistrationRequest
class WebTriggerRegistrationRequest
