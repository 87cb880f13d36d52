@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.flow

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreImpl
import java.io.Serializable

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

class RetryLambda(
    @JvmField val `$it`: Ref.ObjectRef<Any?>,
    @JvmField val owner: DataStoreImpl<Any?>,
    @JvmField val `$attempt`: Ref.IntRef,
    c: Continuation<Any?>?,
) : SuspendLambda(1, c), Function1<Any?, Any?> {
    /**
     * Holds the Ref the pending step writes into: $it while reading, $attempt while fetching a
     * version or writing back.
     */
    @JvmField var savedRef: Serializable? = null

    @JvmField var label: Int = 0

    override fun invoke(p1: Any?): Any? =
        RetryLambda(`$it`, owner, `$attempt`, p1 as Continuation<Any?>).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            // Steps 0 to 2 run inside the try below; step 3 resumes after writeData.
            0, 1, 2 -> {}
            // The resumed write sits outside the try, so a failing write-back propagates instead
            // of starting another write.
            3 -> {
                val versionRef = savedRef as Ref.IntRef
                versionRef.element = (result.getOrThrow() as Number).toInt()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (label == 2) {
                val versionRef = savedRef as Ref.IntRef
                versionRef.element = (result.getOrThrow() as Number).toInt()
            } else {
                val dataRef: Ref.ObjectRef<Any?>
                val data: Any?
                if (label == 0) {
                    result.getOrThrow()
                    savedRef = `$it`
                    label = 1
                    data = owner.readDataFromFileOrDefault(this)
                    if (data === suspended) {
                        return suspended
                    }
                    dataRef = `$it`
                } else {
                    dataRef = savedRef as Ref.ObjectRef<Any?>
                    data = result.getOrThrow()
                }
                // $it is only updated after a successful read.
                dataRef.element = data
                val coordinator = owner.coordinator()
                savedRef = `$attempt`
                label = 2
                val version = coordinator.currentVersion()
                if (version === suspended) {
                    return suspended
                }
                // $attempt receives the version number here, not a count.
                `$attempt`.element = (version as Number).toInt()
            }
            return Unit
        } catch (e: CorruptionException) {
            // Unreadable data: write the current value back and keep the version it gets.
            val data = `$it`.element
            // If readDataFromFileOrDefault itself threw, $it still holds its earlier value, and that value is what
            // gets written back.
            savedRef = `$attempt`
            label = 3
            val written = owner.writeData(data, true, this)
            if (written === suspended) {
                return suspended
            }
            `$attempt`.element = (written as Number).toInt()
            return Unit
        }
    }
}
