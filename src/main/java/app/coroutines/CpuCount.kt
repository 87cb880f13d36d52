/*
 * Reads the JVM's available processor count once, when the object first initializes, and keeps
 * that value.
 */
package app.coroutines

internal object CpuCount {
    val count: Int = Runtime.getRuntime().availableProcessors()
}
