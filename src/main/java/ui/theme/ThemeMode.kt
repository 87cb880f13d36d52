package ui.theme

/**
 * The theme the app is shown in; AppTheme picks the palette by it.
 */
enum class ThemeMode { LIGHT, DARK, DYNAMIC }
