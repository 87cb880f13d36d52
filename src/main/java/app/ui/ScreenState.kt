package app.ui

import ui.theme.ThemeMode

/**
 * The screen's theme state as read from MainViewModel.state; it is the theme category.
 */
typealias ScreenState = ThemeMode
