@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.flow

import androidx.datastore.core.DataStoreImpl
import java.io.Serializable

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Holds the state of DataStoreImpl.readDataOrHandleCorruption between suspensions.
class RetryContinuation(
    @JvmField val owner: DataStoreImpl<Any?>,
    c: Continuation<Any?>?,
) : ContinuationImpl(c) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var `$this$flow`: Any? = null
    @JvmField var savedValue: Any? = null
    @JvmField var `$t`: Serializable? = null
    @JvmField var `$thrown`: Ref.ObjectRef<*>? = null
    @JvmField var `$causeNotified`: Boolean = false
    @JvmField var attempt: Int = 0

    /**
     * The Result is stored wrapped; a failure stays inside it until readDataOrHandleCorruption unwraps it.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, so the step number survives: label 2 becomes
        // Int.MIN_VALUE + 2.
        this.label = this.label or Int.MIN_VALUE
        return DataStoreImpl.readDataOrHandleCorruption(owner, false, this)
    }
}
