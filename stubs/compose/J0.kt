// Stands for androidx.compose.ui.text.input under the shrunk package name J0: VisualTransformation (b0_2).
package J0

typealias b0_2 = androidx.compose.ui.text.input.VisualTransformation
