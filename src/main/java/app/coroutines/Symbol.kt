/*
 * A named marker compared by identity; toString wraps the name in angle brackets.
 */
package app.coroutines

internal class Symbol(@JvmField val name: String) {
    override fun toString(): String = "<$name>"
}
