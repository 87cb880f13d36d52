package ui.theme

/**
 * The name callers read the dimensions under; it is DimensionsDefaults.localDimensions.
 */
val LocalDimensions get() = DimensionsDefaults.localDimensions

/**
 * getDimensions for @Composable callers.
 */
@androidx.compose.runtime.Composable
fun getDimensions(): Dimensions = DimensionsDefaults.localDimensions.current
