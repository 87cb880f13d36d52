/*
 * Runs one of two actions chosen by branch. 0 reports whether a ScrollState has moved from the
 * top; any other value navigates from the profile fragment to password change.
 */
package app.profile.compose

import com.brisato.commercial_drivers.android.ui.profile.ProfileFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.foundation.ScrollState
import com.brisato.commercial_drivers.android.R

class ProfileAction(
    val owner: Any,
    val branch: Int
) : (() -> Any) {
    override operator fun invoke(): Any = when (branch) {
        0 -> (owner as ScrollState).value > 0
        else -> {
            NavHostFragment.findNavController(owner as ProfileFragment).navigate(R.id.action_profileFragment_to_changePasswordFragment, null, null)
            Unit
        }
    }
}
