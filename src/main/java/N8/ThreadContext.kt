package N8

import I8.M0_2
import kotlin.coroutines.CoroutineContext

internal object ThreadContext {
    @JvmField
    val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

    /**
     * The result is 0 when there are no M0_2 elements, the element itself when there is exactly
     * one, and otherwise the count (2, 3, …).
     */
    fun threadContextState(context: CoroutineContext): Any =
        context.fold<Any?>(0) { state, element ->
            if (element is M0_2<*>) {
                val count = state as? Int ?: 1
                if (count == 0) element else count + 1
            } else {
                state
            }
        }!!

    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        val state = oldState ?: threadContextState(context)
        // 0 means nothing needs installing. restoreThreadContext recognises the sentinel by
        // identity and skips restoring.
        if (state == 0) return NO_THREAD_ELEMENTS
        return if (state is Int) {
            // With several elements, J_2 records each element and its previous value in install
            // order.
            context.fold(J_2(state, context)) { jv, element ->
                if (element is M0_2<*>) {
                    val old = element.B0(jv.a)
                    val index = jv.d
                    jv.b[index] = old
                    jv.d++
                    jv.c[index] = element as M0_2<Any?>
                }
                jv
            }
        } else (state as M0_2<*>).B0(context)
    }

    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        when {
            oldState === NO_THREAD_ELEMENTS -> Unit
            // Restores in reverse install order, so the element installed last is undone first.
            oldState is J_2 -> oldState.apply { for (i in c.size - 1 downTo 0) c[i]!!.o0(b[i]) }
            else -> (context.fold<M0_2<Any?>?>(null) { acc, element ->
                if (acc != null) acc
                else element as? M0_2<Any?>
            } as M0_2<Any?>).o0(oldState)
        }
    }
}
