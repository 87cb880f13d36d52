// Stands for androidx.compose.runtime.Composer under the readable package name composer.
package composer

typealias Composer = androidx.compose.runtime.Composer
