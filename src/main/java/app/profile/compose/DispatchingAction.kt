package app.profile.compose

import androidx.compose.foundation.lazy.LazyListState
import app.error.ErrorInfo
import app.errors.FormFragment
import app.nav.NavControllerLookup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Two actions sharing one class: 0 scrolls the list back to the top,
// any other value opens the destination of an error.
class DispatchingAction(
    private val kind: Int,
    private val scopeOrError: Any,
    private val listStateOrFragment: Any
) : Function0<Unit> {
    override fun invoke() {
        // Each mode expects different runtime types in the two Any fields; a mismatch throws
        // ClassCastException at invocation.
        when (kind) {
            0 -> (scopeOrError as CoroutineScope).launch(block = ScrollToTopCoroutine(listStateOrFragment as LazyListState))
            else -> {
                val error = scopeOrError as ErrorInfo
                val fragment = listStateOrFragment as FormFragment
                // A destinationId of 0 means nothing to open, so the action does nothing.
                if (error.destinationId != 0) {
                    NavControllerLookup.findNavController(fragment).navigate(error.destinationId, null, null)
                }
            }
        }
    }
}
