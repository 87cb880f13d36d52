// Stands for androidx.compose.ui.graphics under the readable package name graphics: Color and toArgb.
package graphics

import androidx.compose.ui.graphics.toArgb as argb

typealias Color = androidx.compose.ui.graphics.Color

fun Color.toArgb(): Int = argb()
