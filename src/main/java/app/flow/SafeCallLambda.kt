@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.flow

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SafeCallLambda(
    @JvmField val owner: DataStoreImpl<Any?>,
    c: Continuation<Any?>?,
) : SuspendLambda(2, c), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    /**
     * Never assigned elsewhere, so readDataAndUpdateCache is always called with false from here.
     */
    @JvmField val `$enabled`: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as SafeCallLambda).invokeSuspend(Result.success(Unit))

    /**
     * The value argument is not kept; each call only gets a fresh label.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SafeCallLambda(owner, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // A final state is returned as it is.
                if (owner.inMemoryCache.currentState() is Final<*>) {
                    return owner.inMemoryCache.currentState()
                }
                // A failure of initialize, thrown now or delivered on resume at step 1, becomes
                // ReadException with version -1 instead of propagating.
                try {
                    this.label = 1
                    if (owner.readAndInitOrPropagateAndThrowFailure(this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    return ReadException<Any?>(e, -1)
                }
            }
            1 -> {
                try {
                    result.getOrThrow()
                } catch (e: Throwable) {
                    return ReadException<Any?>(e, -1)
                }
            }
            2 -> {
                return result.getOrThrow() as State<*>
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both the direct path and a resume at step 1 arrive here; failures from readDataAndUpdateCache are not
        // caught.
        this.label = 2
        val state = DataStoreImpl.readDataAndUpdateCache(owner, `$enabled`, this)
        return if (state === suspended) {
            suspended
        } else state as State<*>
    }
}
