package app.fragment.strictmode

import androidx.fragment.app.Fragment

/**
 * Base class for all violations of a StrictMode policy.
 *
 * @property fragment The fragment that was the cause of the violation.
 */
public abstract class FragmentViolation(
    @JvmField public val fragment: Fragment,
    message: String?,
) : RuntimeException(message)
