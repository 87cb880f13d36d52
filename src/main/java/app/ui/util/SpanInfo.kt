/*
 * One text span: its text, an optional link and an alert flag.
 */
package app.ui.util

data class SpanInfo(
    val spanText: String? = null,
    val link: String? = null,
    val showAlert: Boolean = false
) {
    override fun toString(): String =
        "Span(spanText=$spanText, link=$link, showAlert=$showAlert)"
}
