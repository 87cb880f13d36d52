// Stands for androidx.compose.ui.text.style under the shrunk package name O0: TextAlign(value) (h_2).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package O0

import androidx.compose.ui.text.style.TextAlign

fun h_2(value: Int): TextAlign = TextAlign(value)
