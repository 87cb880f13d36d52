/*
 * Holds a map from lowercase Canadian province names to their postal codes, kept in insertion
 * order, and converts indexes to spreadsheet column letters.
 */
package app.util

object ProvinceCodes {
    val provinceAbbreviations = linkedMapOf(
        "british columbia" to "BC",
        "alberta" to "AB",
        "saskatchewan" to "SK",
        "manitoba" to "MB",
        "ontario" to "ON",
        "quebec" to "QC",
        "nova scotia" to "NS",
        "prince edward island" to "PE",
        "new brunswick" to "NB",
        "yukon" to "YT",
        "north west territories" to "NT",
        "nunavut" to "NU",
    )

    // Turns a zero-based index into a spreadsheet-style label: 0 -> A, 25 -> Z, 26 -> AA
    fun toColumnLabel(index: Int): String {
        if (index < 0) return ""

        var n = index
        val sb = StringBuilder()

        do {
            val remainder = n % 26
            sb.insert(0, ('A' + remainder))
            // Subtracting one makes the count bijective: 27 gives remainder 1 ("B"), then n
            // becomes 0 and gives "A", then -1 ends the loop, so the result is "AB".
            n = (n / 26) - 1
        } while (n >= 0)

        return sb.toString()
    }
}
