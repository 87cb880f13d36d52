/*
 * Returns the fragment it was built with on every invocation.
 */
package app.profile.compose

import androidx.fragment.app.Fragment

class FragmentProvider(
    val fragment: Fragment,
) : Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
