// Stands for androidx.compose.ui.Modifier under its shrunk name androidx.compose.ui.d_2: the type,
// its companion (a_2.b) and then (k).
@file:Suppress("unused")

package androidx.compose.ui

typealias d_2 = Modifier

val Modifier.Companion.a_2: Modifier.Companion get() = this
val Modifier.Companion.b: Modifier get() = this

fun Modifier.k(other: Modifier): Modifier = then(other)
