package app.result

import apierrors.ErrorCode
import app.error.ErrorInfo

/**
 * The outcome of a backend call: Success with the mapped payload, or Failure with the mapped
 * ErrorCode and the server's ErrorInfo. Callers read the payload as value or data, the code as
 * code or error, the info as errorInfo or details.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>() {
        val data: T get() = value
    }

    open class Failure(val errorCode: ErrorCode, val errorInfo: ErrorInfo = ErrorInfo()) : Result<Nothing>() {
        val code: ErrorCode get() = errorCode
        val error: ErrorCode get() = errorCode
        val details: ErrorInfo get() = errorInfo
    }

    /** A Failure built by an error handler from a status code and body. */
    class Error(error: ErrorCode, message: ErrorInfo = ErrorInfo()) : Failure(error, message)
}
