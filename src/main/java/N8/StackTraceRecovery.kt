package N8

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

internal object StackTraceRecovery {
    @JvmField
    val debugMode: Int = 0

    private val coroutineCreationFrame: StackTraceElement =
        Exception().let {
            val baseContinuationImpl = a.a_2::class.java.simpleName
            val baseStackTraceElement = it.stackTrace[0]
            StackTraceElement(
                "_COROUTINE.$baseContinuationImpl",
                "_",
                baseStackTraceElement.fileName,
                baseStackTraceElement.lineNumber
            )
        }

    /**
     * If canonicalName throws, the literal class name is used instead, so initialization still
     * completes.
     */
    private val baseContinuationImplClass = runCatching {
            BaseContinuationImpl::class.java.canonicalName
        }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

    private val stackTraceRecoveryClass = runCatching {
            StackTraceRecovery::class.java.canonicalName
        }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }

}
