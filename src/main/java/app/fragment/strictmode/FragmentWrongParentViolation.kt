/*
 * Concrete violation under FragmentLifecycleViolation, exposing the offending fragment through the
 * inherited public field.
 */
package app.fragment.strictmode

import androidx.fragment.app.Fragment

public class FragmentWrongParentViolation(
    fragment: Fragment,
    message: String?,
) : FragmentLifecycleViolation(fragment, message)
