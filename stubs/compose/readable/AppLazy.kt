// Stands for androidx.compose.foundation.lazy under the readable package name app.lazy.
package app.lazy

typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
