// kotlinx.coroutines.flow under R8-shrunk names: L8.K_2 / L8.b0_2 = MutableStateFlow (.h = compareAndSet,
// .i(null, v) = StateFlowImpl.updateState, i.e. set the value), L8.g_2.a = asStateFlow.
package L8

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

typealias K_2<T> = MutableStateFlow<T>
typealias b0_2<T> = MutableStateFlow<T>

@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.h(expect: Any?, update: Any?): Boolean =
    (this as MutableStateFlow<Any?>).compareAndSet(expect, update)

object g_2 {
    @JvmStatic
    fun <T> a(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
}

fun <T> MutableStateFlow<T>.i(expectedState: Any?, newState: T): Boolean =
    if (expectedState == null) { value = newState; true } else h(expectedState, newState)
