/*
 * Concrete unchecked violation extending FragmentViolation directly with the fragment and optional
 * message.
 */
package app.fragment.strictmode

import androidx.fragment.app.Fragment

public class FragmentReuseViolation(
    fragment: Fragment,
    message: String?,
) : FragmentViolation(fragment, message)
