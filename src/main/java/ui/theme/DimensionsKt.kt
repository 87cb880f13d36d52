package ui.theme
import N.*

import N.l_2

fun getDimensions(composer: l_2): Dimensions {
    // Keep this keyed call and composer.C() paired around the read.
    composer.e(-1754120712)
    // The cast fails if localDimensions provides anything other than Dimensions.
    val local = composer.y(DimensionsDefaults.localDimensions) as Dimensions
    composer.C()
    return local
}
