/*
 * Logs a fragment policy violation at error level under the FragmentStrictMode tag, then throws it
 * when run.
 */
package app.fragment.strictmode

import android.util.Log

public class DeathPenaltyRunnable(
    private val message: String,
    private val violation: FragmentViolation,
) : Runnable {
    override fun run() {
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $message", violation)
        throw violation
    }
}
