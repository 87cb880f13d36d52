// Stands for androidx.compose.ui.text.android.style.TypefaceSpan under the readable package name spans.
package spans

typealias TypefaceSpan = androidx.compose.ui.text.android.style.TypefaceSpan
