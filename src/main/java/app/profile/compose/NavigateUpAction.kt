package app.profile.compose

import androidx.fragment.app.Fragment
import app.navigation.navControllerOf

/** Navigates back from the fragment's screen, if it has a navigation controller. */
class NavigateUpAction(val fragment: Fragment) : Function0<Unit> {
    /**
     * The controller is looked up again on every call rather than captured once.
     */
    override operator fun invoke() {
        navControllerOf(fragment)?.navigateUp()
    }
}
