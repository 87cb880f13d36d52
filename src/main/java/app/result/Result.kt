package app.result

import apierrors.ErrorCode
import app.error.ErrorInfo

/**
 * The outcome of a backend call: Success with the mapped payload, or Failure with the mapped
 * ErrorCode and the server's ErrorInfo.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()

    open class Failure(val errorCode: ErrorCode, val errorInfo: ErrorInfo = ErrorInfo()) : Result<Nothing>()

    /** A Failure built by an error handler from a status code and body. */
    class Error(error: ErrorCode, message: ErrorInfo = ErrorInfo()) : Failure(error, message)
}
