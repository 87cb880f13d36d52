// Compose ui-text's LineHeightStyle under the readable package name style, as the copied Material3
// default text style (ui/typography) writes its DefaultLineHeightStyle: LineHeightStyle(trim,
// Mode.Default), the trim by its Int value (0 = Trim.None) and Mode.Default = Alignment.Center.
package style

import androidx.compose.ui.text.style.LineHeightStyle.Alignment
import androidx.compose.ui.text.style.LineHeightStyle.Trim

object LineHeightStyle {
    operator fun invoke(trim: Int, alignment: Alignment) = androidx.compose.ui.text.style.LineHeightStyle(
        alignment, listOf(Trim.None, Trim.FirstLineTop, Trim.LastLineBottom, Trim.Both).first { it.hashCode() == trim })

    object Mode {
        val Default = Alignment.Center
    }
}
