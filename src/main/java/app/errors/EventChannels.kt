/*
 * Process-wide event stream with no replay; collectors see only events emitted after they
 * subscribe.
 */
package app.errors

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object EventChannels {
    val events = MutableSharedFlow<Any>()
    val latestEvent = events.asSharedFlow()
}
