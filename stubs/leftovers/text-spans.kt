// Compose Density's member extensions TextUnit.toPx() and Float.toSp() as the copied span helpers
// (ui/text/spans) call them, with the density as receiver; and AndroidLocale.javaLocale.
package ui.text.spans

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit

internal fun Density.toPx(size: TextUnit): Float = with(this) { size.toPx() }
internal fun Density.toSp(px: Float): TextUnit = with(this) { px.toSp() }

/** The platform locale's java.util.Locale (the former AndroidLocale.javaLocale). */
internal val java.util.Locale.javaLocale: java.util.Locale get() = this
