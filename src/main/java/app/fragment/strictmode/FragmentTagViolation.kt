/*
 * Concrete violation extending FragmentViolation directly, so it is thrown and caught like any
 * RuntimeException.
 */
package app.fragment.strictmode

import androidx.fragment.app.Fragment

public class FragmentTagViolation(
    fragment: Fragment,
    message: String?,
) : FragmentViolation(fragment, message)
