/*
 * Runs one of two fragment actions chosen by branch. 0 navigates up through the fragment's
 * navigator; any other value follows the profile-to-fuelTxHistory navigation action.
 */
package app.profile.compose

import androidx.fragment.app.Fragment
import app.ui.util.getNavigatorIfAdded
import com.brisato.commercial_drivers.android.ui.profile.ProfileFragment
import androidx.navigation.fragment.NavHostFragment
import com.brisato.commercial_drivers.android.R

class ProfileFragmentAction(
    val fragment: Fragment,
    val branch: Int
) : (() -> Unit) {
    override operator fun invoke(): Unit = when (branch) {
        0 -> {
            val navigator = fragment.getNavigatorIfAdded()
            // Without a navigator, the back action does nothing.
            if (navigator != null) {
                navigator.navigateUp()
            }
            Unit
        }

        else -> {
            // A fragment that is not a ProfileFragment throws ClassCastException here.
            NavHostFragment.findNavController(fragment as ProfileFragment).navigate(R.id.action_profileFragment_to_fuelTxHistoryFragment, null, null)
            Unit
        }
    }
}
