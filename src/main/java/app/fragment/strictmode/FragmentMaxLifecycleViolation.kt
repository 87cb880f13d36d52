/*
 * Concrete violation extending FragmentViolation directly; it stores only the fragment and
 * nullable message.
 */
package app.fragment.strictmode

import androidx.fragment.app.Fragment

public class FragmentMaxLifecycleViolation(
    fragment: Fragment,
    message: String?,
) : FragmentViolation(fragment, message)
