@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.flow

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Reads the data and pairs it with a version: the coordinator's one when the flag is set, the fallback one otherwise.
class FlagCheckLambda(
    @JvmField val owner: DataStoreImpl<Any?>,
    @JvmField val `$noRetryExitCode`: Int,
    c: Continuation<Any?>?,
) : SuspendLambda(2, c), Function2<Any?, Any?, Any?> {
    @JvmField var data: Any? = null

    @JvmField var label: Int = 0

    @JvmField var flag: Boolean = false

    /**
     * Each call builds a fresh instance through create, so label, flag and data are never shared
     * between calls.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as Boolean, p2 as Continuation<*>) as FlagCheckLambda).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = FlagCheckLambda(owner, `$noRetryExitCode`, completion as Continuation<Any?>)
        lambda.flag = value as Boolean
        return lambda as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val value: Any?
        val version: Int
        // Steps: 0 starts and reads, 1 resumes after readDataFromFileOrDefault suspended, 2 resumes after
        // currentVersion suspended.
        when (label) {
            0, 1 -> {
                val locked: Boolean
                val readResult: Any?
                if (label == 0) {
                    // Rethrows a failure handed in at start, before any read happens.
                    result.getOrThrow()
                    locked = flag
                    flag = locked
                    label = 1
                    readResult = owner.readDataFromFileOrDefault(this)
                    if (readResult === suspended) {
                        return suspended
                    }
                } else {
                    locked = flag
                    readResult = result.getOrThrow()
                }
                // Without the flag the version is the fixed $noRetryExitCode and the coordinator
                // is never asked.
                if (!locked) {
                    version = `$noRetryExitCode`
                    value = readResult
                } else {
                    val coordinator = owner.coordinator()
                    // Kept in a field because the locals are gone when step 2 resumes.
                    data = readResult
                    label = 2
                    val currentVersion = coordinator.currentVersion()
                    if (currentVersion === suspended) {
                        return suspended
                    }
                    value = readResult
                    version = (currentVersion as Number).toInt()
                }
            }
            2 -> {
                value = data
                version = (result.getOrThrow() as Number).toInt()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null value gets the hash 0.
        return StoreData(value?.hashCode() ?: 0, version, value)
    }
}
