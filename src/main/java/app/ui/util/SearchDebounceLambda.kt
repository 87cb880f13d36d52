/*
 * Debounces queries: each call cancels the pending job in the shared Ref and starts one that
 * forwards the query after 700 ms.
 */
package app.ui.util

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchDebounceLambda(
    private val debounceJob: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val destinationFunction: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(query: String) {
        debounceJob.element?.cancel()
        debounceJob.element = scope.launch {
            // Calls at 0 and 500 ms forward only the second query, at 1200 ms.
            delay(700L)
            destinationFunction(query)
        }
    }
}
