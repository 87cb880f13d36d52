/*
 * Runs one request and turns its Result into an integer status. Success passes the result to
 * onResult and yields API_SUCCESS. Failure may record a mapped code and publish an ErrorInfo, then
 * yields a silent or mapped status. The status is emitted to both optional events.
 */
package app.errors

import apierrors.ErrorCode
import app.result.Result
import app.error.ErrorInfo
import app.util.SingleLiveEvent
import com.brisato.commercial_drivers.android.service.errors.API_SILENT_ERROR
import com.brisato.commercial_drivers.android.service.errors.API_SUCCESS
import kotlin.jvm.internal.Ref

suspend fun otpRequestCoroutine(
    request: suspend () -> Result<*>,
    onResult: (Result.Success<*>) -> Unit,
    isSilentProvider: () -> Boolean,
    errorCodeMap: Map<ErrorCode, Int>,
    silentErrorCodes: List<ErrorCode>,
    handled: Ref.BooleanRef,
    errorState: Ref.ObjectRef<ErrorInfo?>,
    stateHolder: OtpStateHolder,
    lastErrorCode: Ref.ObjectRef<Int?>,
    resultLiveData: SingleLiveEvent<Int>?,
    resultEvent: SingleLiveEvent<Int>?
) {
    val res = request()
    val apiResult = when (res) {
        is Result.Success<*> -> { onResult(res); API_SUCCESS }
        is Result.Failure -> {
            val isSilent = isSilentProvider()
            val errorCode = res.errorCode
            // Unmapped codes leave lastErrorCode at whatever earlier calls stored.
            errorCodeMap[errorCode]?.let { lastErrorCode.element = it }
            if (res.errorCode in silentErrorCodes) handled.element = true
            // handled is a shared reference that nothing here resets, so after one silent code
            // later failures publish no ErrorInfo.
            if (!handled.element) {
                val info = ErrorInfo(message = res.errorInfo.message)
                errorState.element = info
                stateHolder.errorInfo.emit(info)
            }
            // Example: silent gives API_SILENT_ERROR; otherwise the last mapped value is used, or
            // API_SILENT_ERROR if nothing was ever mapped.
            val result = when {
                isSilent -> API_SILENT_ERROR
                else -> lastErrorCode.element ?: API_SILENT_ERROR
            }
            result
        }
    }
    resultLiveData?.emit(apiResult)
    resultEvent?.emit(apiResult)
}
