// Stands for androidx.compose.ui.text under the readable package name text: SpanStyle and TextStyle.
package text

typealias SpanStyle = androidx.compose.ui.text.SpanStyle
typealias TextStyle = androidx.compose.ui.text.TextStyle
