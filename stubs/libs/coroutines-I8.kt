// kotlinx.coroutines under R8-shrunk names: I8.G_2 = CoroutineScope, I8.J0_2 = Job,
// I8.e_2.b = BuildersKt.launch$default (the last argument is the default mask: bit 0 = context, bit 1 = start).
package I8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias G_2 = CoroutineScope
typealias J0_2 = Job

object e_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block as suspend CoroutineScope.() -> Unit,
    )
}
