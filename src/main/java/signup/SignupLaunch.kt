package signup

import androidx.lifecycle.viewModelScope
import apierrors.ErrorCode
import app.errors.ResultViewModel
import app.result.Result as ApiResult
import app.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope

/**
 * ResultViewModel.launchWithResults as the sign-up and forgot-password steps call it: the state
 * gets the step's result code, and handler sees the result only when it is a Success.
 */
fun ResultViewModel.launchWithCommonErrorHandlerSelector(
    scope: CoroutineScope = viewModelScope,
    coroutine: suspend () -> Any?,
    state: SingleLiveEvent<Int>,
    inlineOnlyList: List<ErrorCode>?,
    inlineMap: Map<ErrorCode, Int>?,
    handler: (Any?) -> Unit,
) = launchWithResults(scope, { coroutine() as ApiResult<*> }, state, inlineOnlyList ?: emptyList(), inlineMap ?: mapOf()) {
    if (it is ApiResult.Success<*>) handler(it)
}
