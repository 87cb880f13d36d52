package app.ui

import ui.theme.LogCategory

/**
 * The screen's theme state as read from MainViewModel.state; it is the theme category.
 */
typealias ScreenState = LogCategory
