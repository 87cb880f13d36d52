/*
 * Concrete violation under FragmentContainerViolation, caught by handlers of that parent or of
 * FragmentViolation.
 */
package app.fragment.strictmode

import androidx.fragment.app.Fragment

public class FragmentRetainViolation(
    fragment: Fragment,
    message: String?,
) : FragmentContainerViolation(fragment, message)
