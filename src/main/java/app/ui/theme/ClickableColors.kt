package app.ui.theme

import androidx.compose.ui.graphics.Color

// Colors of clickable elements (placeholder values that tell them apart)

/** Background of the alternative secondary button. */
val altSecondaryClickableBackgroundColor = Color(0xFFE6E6E6)

/** Text of primary clickable elements. */
val primaryClickableTextColor = Color(0xFF1A73E8)
