package app.errors

import android.content.Context
import retrofit2.HttpException
import com.google.gson.Gson
import app.nav.DebugLogger
import apierrors.ErrorCode
import app.di.component
import app.settings.AppLogger
import app.result.Result
import com.brisato.commercial_drivers.android.service.BackendResponse
import com.brisato.commercial_drivers.android.service.BackendResponseOnlyError
import com.brisato.commercial_drivers.android.service.errors.ApiErrorMap
import java.io.InterruptedIOException

open class ApiRepository(protected val context: Context) {
    protected val gson = Gson()
    /** The session's account details (display name, phone) in the app settings. */
    protected val accountState: AppLogger get() = context.component()

    protected suspend fun executeRequest(
        call: suspend () -> Any?,
        errorHandler: ((code: Int, response: String) -> Result.Failure)? = null,
        onSuccess: (suspend (result: Any) -> Result<*>)
    ): Result<*> {
        return try {
            val response = call()
            // Only the type: login and refresh replies carry the tokens.
            DebugLogger.logDebug("o", "Response = ${response?.javaClass?.simpleName}")
            when {
                // A null body counts as GenericError, so onSuccess always gets a non-null value.
                response == null -> Result.Failure(ErrorCode.GenericError)
                else -> onSuccess(response)
            }
        } catch (e: InterruptedIOException) {
            // Must stay ahead of the general Exception catch, or interrupted and timed-out calls
            // would go through toFailureResult instead of mapping to Interrupted.
            Result.Failure(ErrorCode.Interrupted)
        } catch (e: Exception) {
            e.toFailureResult(errorHandler)
        }
    }

    protected suspend fun <T> requestSingle(
        block: suspend () -> BackendResponse<T>,
        forceRefresh: Boolean = false,
        errorHandler: ((code: Int, response: String) -> Result.Failure)? = null,
        onSuccess: suspend (data: T) -> Result<*>,
    ): Result<*> {
        return try {
            val response = block()
            DebugLogger.logDebug("o", "Response = ${response.statusCode}")
            // A null result maps to GenericError, and onSuccess only sees non-null data.
            response.result?.let { result ->
                onSuccess(result)
            } ?: Result.Failure(ErrorCode.GenericError)
        } catch (e: InterruptedIOException) {
            Result.Failure(ErrorCode.Interrupted)
        } catch (e: Exception) {
            e.toFailureResult(errorHandler)
        }
    }

   protected suspend fun <T> requestList(
        request: suspend () -> BackendResponse<T>,
        forceRefresh: Boolean,
        onError: ((code: Int, response: String) -> Result.Failure)? = null,
        onSuccess: (suspend (data: List<T>) -> Result<*>),
    ): Result<*> {
        return try {
            // A null results list returns GenericError before onSuccess runs. An empty list still
            // reaches onSuccess.
            val results = request().results ?: return Result.Failure(ErrorCode.GenericError)
            onSuccess(results)
        } catch (e: InterruptedIOException) {
            Result.Failure(ErrorCode.Interrupted)
        } catch (exception: Exception) {
            exception.toFailureResult(onError)
        }
    }

    /** requestList for a single object: the reply's result, else the first of its results. */
    protected suspend fun <T> requestList(
        request: suspend () -> BackendResponse<T>,
        onError: ((code: Int, response: String) -> Result.Failure)? = null,
        onSuccess: suspend (data: T) -> Result<*>,
    ): Result<*> = requestSingle({
        val response = request()
        BackendResponse(response.statusCode, response.message, response.result ?: response.results?.firstOrNull(),
            response.results, response.errors)
    }, errorHandler = onError, onSuccess = onSuccess)

    /** A single object: onSuccess gets the reply's result. */
    protected suspend fun <T> request(
        block: suspend () -> BackendResponse<T>,
        forceRefresh: Boolean = false,
        onSuccess: suspend (data: T) -> Result<*>,
    ): Result<*> = requestSingle(block, forceRefresh, null, onSuccess)

    protected suspend fun <T> callApi(
        apiCall: suspend () -> BackendResponse<T>,
        forceRefresh: Boolean = false,
        mapToDomain: suspend (data: T) -> Result<*>,
    ): Result<*> = requestSingle(apiCall, forceRefresh, null, mapToDomain)

    @Suppress("UNCHECKED_CAST")
    protected suspend fun <T, R> execute(
        request: suspend () -> BackendResponse<T>,
        forceRefresh: Boolean = false,
        save: suspend (data: T) -> Result<R>,
    ): Result<R> = requestSingle(request, forceRefresh, null, save) as Result<R>

    /** A single object; errorGen, when given, turns an HTTP error (status, body) into the failure. */
    protected suspend fun <T> safeApiCall(
        apiCall: suspend () -> BackendResponse<T>,
        errorGen: ((code: Int, response: String) -> Result.Failure)? = null,
        onSuccess: suspend (data: T) -> Result<*>,
    ): Result<*> = requestSingle(apiCall, false, errorGen, onSuccess)

    protected fun Exception.toFailureResult(
        errorHandler: ((code: Int, response: String) -> Result.Failure)? = null,
    ): Result.Failure {
        var response: String? = null
        // Kept when the exception is not HTTP, the status is below 400, the body does not parse,
        // or the error code is not in the map.
        var result = Result.Failure(ErrorCode.GenericError) //default
        try {
            if (this is HttpException) {
                // -1 when no raw response exists, which fails the 400 check below.
                val code = this.response()?.raw()?.code ?: -1
                response = this.response()?.errorBody()?.string()
                // A parse failure falls to the catch below and leaves result as GenericError.
                val clsModle: BackendResponseOnlyError = gson.fromJson(response,
                    BackendResponseOnlyError::class.java)
                if (code >= 400) {
                    // Only the first error item is used. An empty list throws and also keeps
                    // GenericError.
                    clsModle.errors?.get(0)?.let { errorItem ->
                        (ApiErrorMap.errorMap[errorItem.errorCode] as ErrorCode?)?.let { errorCode ->
                            result = Result.Failure(errorCode, errorItem.toErrorMessage())
                        }
                        // Overrides the mapped failure, but only when a first error item exists.
                        errorHandler?.let {
                            result = errorHandler(code, response ?: "")
                        }
                    }
                }
            } else {
                response = this.toString()
            }
        } catch (ex: Exception) {
            response = ex.toString()
        }
        // Logs the error body or the exception text.
        DebugLogger.logDebug("o", "Repo Exception = $response")
        return result
    }
}
