package app.errors

import app.error.ErrorInfo
import app.util.SingleLiveEvent

/** What otpRequestCoroutine publishes a failure's message to: the view model's results (FormViewModel). */
typealias OtpStateHolder = FormViewModel

val FormViewModel.errorInfo: SingleLiveEvent<ErrorInfo> get() = results

/** Publishes value to the observers, as ResultViewModel does with its results and states. */
fun <T> SingleLiveEvent<T>.emit(value: T) = setValue(value)
