/*
 * Start lifecycle-bound collectors for a fragment or AppActivity; collectLatest cancels a
 * still-running onCollect when a newer value arrives.
 */
package app.ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.errors.AppActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> Fragment.collectFlowInFragment(flow: StateFlow<T?>, onCollect: suspend (T?) -> Unit) {
    lifecycleScope.launch {
        // whenStarted pauses the block while the owner is below STARTED, and lifecycleScope
        // cancels it on destroy.
        whenStarted {
            flow.collectLatest(onCollect)
        }
    }
}

fun <T> AppActivity.collectFlowInActivity(flow: Flow<T?>, onCollect: suspend (T?) -> Unit) {
    lifecycleScope.launch {
        whenStarted {
            flow.collectLatest(onCollect)
        }
    }
}
