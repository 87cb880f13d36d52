package app.nav

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.internal.measurement.H4_2
import com.google.android.gms.internal.measurement.L4_2

class NavControllerLookup : SettingProvider {
    override fun get(): Any? {
        return (H4_2.s.get() as L4_2).zzs()
    }

    companion object {
        /**
         * Walks up from the fragment, checking each fragment and its manager's primaryNavigationFragment, then falls
         * back to the fragment's view, then to a dialog's window.
         */
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var current: Fragment? = fragment
            while (current != null) {
                if (current is NavHostFragment) {
                    return current.navController
                }
                val primaryNavigationFragment = current.parentFragmentManager.primaryNavigationFragment
                if (primaryNavigationFragment is NavHostFragment) {
                    return primaryNavigationFragment.navController
                }
                current = current.parentFragment
            }

            // This is reached only when no fragment up the chain matched as a NavHostFragment.
            val rootView = fragment.view
            if (rootView != null) {
                return Navigation.findNavController(rootView)
            }

            // A dialog fragment without its own view is looked up through the dialog's window
            val parentView = (fragment as? DialogFragment)?.dialog?.window?.decorView
            if (parentView == null) {
                // This is thrown only when the chain, the view and the dialog window all failed.
                throw IllegalStateException("Fragment $fragment does not have a NavController set")
            }
            return Navigation.findNavController(parentView)
        }
    }
}
