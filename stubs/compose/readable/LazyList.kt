// Stands for androidx.compose.foundation.lazy under the readable package name lazylist.
package lazylist

typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
