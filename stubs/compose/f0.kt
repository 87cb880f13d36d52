// Stands for androidx.compose.ui.geometry.Offset under the shrunk package name f0: d_2 (a = the packed
// value; d/e = y/x of a packed value).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "unused")

package f0

import androidx.compose.ui.geometry.Offset

typealias d_2 = Offset

val Offset.a: Long get() = packedValue
fun Offset.Companion.d(packed: Long): Float = Offset(packed).y
fun Offset.Companion.e(packed: Long): Float = Offset(packed).x
