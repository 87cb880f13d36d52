// Stands for androidx.compose.ui.text.style under the readable package name style: LineHeightStyle.
package style

typealias LineHeightStyle = androidx.compose.ui.text.style.LineHeightStyle
