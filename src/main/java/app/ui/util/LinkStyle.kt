/*
 * Appearance settings for a link; color holds a color resource id, and toString labels it
 * LinkProperties.
 */
package app.ui.util

import com.brisato.commercial_drivers.android.R

data class LinkStyle(
    val isUnderlineText: Boolean = false,
    val typeface: Int = 0, // Typeface.NORMAL
    val color: Int = R.color.primary
) {
    override fun toString(): String =
        "LinkProperties(isUnderlineText=$isUnderlineText, typeface=$typeface, color=$color)"
}
