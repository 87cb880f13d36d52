package app.main

import androidx.lifecycle.ViewModel
import app.ui.ScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.theme.LogCategory

/**
 * The activity-wide view model; the screens read the theme they are shown in from it.
 */
class MainViewModel : ViewModel() {
    private val themeState = MutableStateFlow(LogCategory.LIGHT)

    /** The theme the screens are shown in. */
    val theme: StateFlow<LogCategory> = themeState.asStateFlow()

    /** The same theme, read by the hand-driven Fragment.Screen. */
    val state: StateFlow<ScreenState> get() = theme
}
