/*
 * Both launchers run block in the given scope and map its Result to one integer: API_SUCCESS on
 * success; on failure, API_SILENT_ERROR when suppressed or when the code is unmapped, otherwise
 * the code's value from inlineMap. launch reports through callbacks and up to two StateFlows.
 * launchWithResults passes the raw result to onResult first and posts the state to a
 * SingleLiveEvent. Error messages go to the shared results event.
 */
package app.errors

import androidx.lifecycle.ViewModel
import app.util.SingleLiveEvent
import com.brisato.commercial_drivers.android.service.errors.API_SILENT_ERROR
import com.brisato.commercial_drivers.android.service.errors.API_SUCCESS
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.error.ErrorInfo
import apierrors.ErrorCode
import app.result.Result

/**
 * Runs a suspending call, turns its Result into an integer state and publishes messages for
 * failures that are not inline-only through results.
 */
open class ResultViewModel : ViewModel(), FormViewModel {
    /**
     * A single backing event is exposed as results; every launcher call on this model publishes
     * into it.
     */
    private val mutableResults = SingleLiveEvent<ErrorInfo>()
    override val results: SingleLiveEvent<ErrorInfo> = mutableResults

    /**
     * Example: a failure with code X, inlineMap {X: 7}, X not in inlineOnlyList and no suppression
     * publishes a message and sets both state flows to 7; with X inline-only, no message is
     * published but the state is still 7.
     */
    fun launch(
        scope: CoroutineScope,
        block: suspend () -> Result<*>,
        successState: MutableStateFlow<Int>? = null,
        inlineOnlyList: List<ErrorCode> = emptyList(),
        inlineMap: Map<ErrorCode, Int> = mapOf(),
        shouldSuppress: () -> Boolean = DefaultSuppressCheck(),
        success: (Result.Success<*>) -> Unit = SuccessHandler(),
        error: (Result.Failure) -> Unit = FailureHandler(),
        secondaryState: MutableStateFlow<Int>? = null
    ) {
        // These locals are fresh for each call and are only touched inside the launched coroutine.
        var errorCode: Int? = null
        var errorInfo: ErrorInfo? = null
        var inlineOnly = false
        scope.launch {
            val state =
                when (val v = block()) {
                    is Result.Success<*> -> {
                        success.invoke(v)
                        API_SUCCESS
                    }
                    is Result.Failure -> {
                        error.invoke(v)
                        val suppress = shouldSuppress()
                        // A code missing from inlineMap leaves errorCode null, which later becomes
                        // API_SILENT_ERROR.
                        inlineMap[v.errorCode]?.let { apiState ->
                            errorCode = apiState
                        }
                        if (v.errorCode in inlineOnlyList) {
                            inlineOnly = true
                        }
                        // Inline-only errors are not published as dialog messages
                        if (!inlineOnly) {
                            ErrorInfo(message = v.errorInfo.message).also {
                                errorInfo = it
                                mutableResults.setValue(it)
                            }
                        }
                        // Suppression wins over a mapped code but does not stop the message above
                        // from being published.
                        if (suppress) {
                            API_SILENT_ERROR
                        } else {
                            errorCode ?: API_SILENT_ERROR
                        }
                    }
                }
            // StateFlow drops a value equal to the current one, so two identical results in a row
            // emit only once.
            successState?.value = state
            secondaryState?.value = state
        }
    }
    fun launchWithResults(
        scope: CoroutineScope,
        block: suspend () -> Result<*>,
        resultLiveData: SingleLiveEvent<Int>,
        inlineOnlyList: List<ErrorCode> = emptyList(),
        inlineMap: Map<ErrorCode, Int> = mapOf(),
        onResult: (Result<*>) -> Unit,
    ) {
        // Unlike launch, the suppression check here cannot be supplied by the caller.
        val shouldSuppress: () -> Boolean = DefaultSuppressCheck()
        var errorCode: Int? = null
        var errorInfo: ErrorInfo? = null
        var inlineOnly = false
        scope.launch {
            val result = block()
            // onResult sees every result, success or failure, before the state is computed or any
            // message is published.
            onResult(result)
            val state = when (result) {
                is Result.Success<*> -> API_SUCCESS
                is Result.Failure -> {
                    val suppress = shouldSuppress()
                    inlineMap[result.errorCode]?.let { errorCode = it }
                    if (result.errorCode in inlineOnlyList) {
                        inlineOnly = true
                    }
                    if (!inlineOnly) {
                        ErrorInfo(message = result.errorInfo.message).also {
                            errorInfo = it
                            mutableResults.setValue(it)
                        }
                    }
                    if (suppress) {
                        API_SILENT_ERROR
                    } else {
                        errorCode ?: API_SILENT_ERROR
                    }
                }
            }
            resultLiveData.setValue(state)
        }
    }
}
