package ui.theme

import N.y1_2

object DimensionsDefaults {
    val defaultDimensions = Dimensions()

    /**
     * The provided default comes from DimensionsFactory, not from defaultDimensions above.
     */
    val localDimensions = y1_2(DimensionsFactory())
}
