/*
 * Builds, once when the object is first used, a synthetic coroutine-creation stack frame and the
 * canonical names of two classes, substituting fixed names when a canonical-name lookup throws.
 */
package app.coroutines

internal object StackTraceRecovery {
    @JvmField
    val debugMode: Int = 0

    private val coroutineCreationFrame: StackTraceElement =
        Exception().let {
            val baseContinuationImpl = Class.forName("_COROUTINE._CREATION").simpleName
            // The top frame of the new Exception supplies only the file name and line number. The
            // class and method fields are replaced with the _COROUTINE-prefixed name and "_".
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
            Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
        }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

    private val stackTraceRecoveryClass = runCatching {
            StackTraceRecovery::class.java.canonicalName
        }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }

}
