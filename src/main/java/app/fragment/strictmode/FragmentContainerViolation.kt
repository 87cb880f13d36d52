/*
 * Abstract middle violation type; FragmentRetainViolation and FragmentSetUsageViolation extend it,
 * so one catch handles both.
 */
package app.fragment.strictmode

import androidx.fragment.app.Fragment

public abstract class FragmentContainerViolation(
    fragment: Fragment,
    message: String?,
) : FragmentViolation(fragment, message)
