/*
 * Installs a coroutine context's ThreadContextElement values on the current thread and later
 * restores them. updateThreadContext returns a token that must be passed unchanged to
 * restoreThreadContext with the same context. The token's type records which of three cases
 * applied: no elements, a single element, or several.
 */
package app.coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object ThreadContext {
    @JvmField
    val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

    /**
     * The result is 0 when there are no ThreadContextElement elements, the element itself when there is exactly
     * one, and otherwise the count (2, 3, …).
     */
    fun threadContextState(context: CoroutineContext): Any =
        context.fold<Any?>(0) { state, element ->
            if (element is ThreadContextElement<*>) {
                // A non-Int state means one element was already found, so it counts as 1. For
                // example, elements A then B fold to A, then 2.
                val count = state as? Int ?: 1
                if (count == 0) element else count + 1
            } else {
                state
            }
        }!!

    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        // A non-null oldState is the count or element already computed by threadContextState,
        // which spares a second fold.
        val state = oldState ?: threadContextState(context)
        if (state == 0) return NO_THREAD_ELEMENTS
        return if (state is Int) {
            // With several elements, ThreadState records each element and its previous value in install
            // order.
            context.fold(ThreadState(state, context)) { jv, element ->
                if (element is ThreadContextElement<*>) {
                    val old = element.updateThreadContext(jv.context)
                    val index = jv.i
                    jv.values[index] = old
                    jv.i++
                    jv.elements[index] = element as ThreadContextElement<Any?>
                }
                jv
            }
        } else (state as ThreadContextElement<*>).updateThreadContext(context)
    }

    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        when {
            oldState === NO_THREAD_ELEMENTS -> Unit
            // Restores in reverse of install order, so the last element installed is undone first.
            oldState is ThreadState -> oldState.apply { for (i in elements.size - 1 downTo 0) elements[i]!!.restoreThreadContext(context, values[i]) }
            else -> (context.fold<ThreadContextElement<Any?>?>(null) { acc, element ->
                if (acc != null) acc
                else element as? ThreadContextElement<Any?>
            } as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
        }
    }
}
