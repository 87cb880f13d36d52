// Stands for androidx.compose.runtime under the readable package name app.runtime: MutableState,
// State (ReadOnlyState) and Composer (ComposerScope).
package app.runtime

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias ReadOnlyState<T> = androidx.compose.runtime.State<T>
typealias ComposerScope = androidx.compose.runtime.Composer
