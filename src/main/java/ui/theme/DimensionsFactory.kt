package ui.theme

/**
 * Default value of DimensionsDefaults.localDimensions, used where no Dimensions is provided.
 */
class DimensionsFactory : () -> Dimensions {
    override fun invoke(): Dimensions = Dimensions()
}
