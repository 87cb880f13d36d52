/*
 * Holds a default Dimensions and the static composition local that getDimensions reads.
 */
package ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

object DimensionsDefaults {
    val defaultDimensions = Dimensions()

    val localDimensions = staticCompositionLocalOf(DimensionsFactory())
}
