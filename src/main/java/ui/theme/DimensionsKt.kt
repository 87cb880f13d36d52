package ui.theme
import androidx.compose.runtime.*

import androidx.compose.runtime.Composer

fun getDimensions(composer: Composer): Dimensions {
    // Keep this keyed call and composer.endReplaceableGroup() paired around the read.
    composer.startReplaceableGroup(-1754120712)
    // The cast fails if localDimensions provides anything other than Dimensions.
    val local = composer.consume(DimensionsDefaults.localDimensions) as Dimensions
    composer.endReplaceableGroup()
    return local
}
