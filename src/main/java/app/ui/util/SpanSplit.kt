/*
 * Splits on the two-character sequence backslash-n, not a newline; text without it yields (text,
 * "").
 */
package app.ui.util

fun String.splitFirstLine(): Pair<String, String> {
    val splitString = split("\\n")
    return Pair(splitString.firstOrNull().orEmpty(), splitString.drop(1).joinToString("\\n"))
}
