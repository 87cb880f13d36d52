package app.profile.compose
import N.*

import A.m0_2
import N.l_2
import V.a_2

object ScreenLambdas {
    val screenLambda: a_2 = a_2(
        1844686653,
        false,
        object : Function3<m0_2, l_2, Int, Unit> {
            // Bits 0 and 4 decide the path. With 16 and q() true, u() is called; any other
            // combination returns at once. Neither path emits content.
            override fun invoke(
                scope: m0_2,
                composerReference: l_2,
                changedFlags: Int
            ) {
                val bitField0 = changedFlags
                if (bitField0 and 17 != 16 || !composerReference.q()) {
                    return
                }
                composerReference.u()
            }
        }
    )

    val bodyLambda: a_2 = a_2(
        600721471,
        false,
        object : Function2<l_2, Int, Unit> {
            // Only bits 0-1 are checked: value 2 with q() true calls u(), anything else returns.
            // No content is produced either way.
            override fun invoke(
                composerReference: l_2,
                changedFlags: Int
            ) {
                val bitField0 = changedFlags
                if (bitField0 and 3 != 2 || !composerReference.q()) {
                    return
                }
                composerReference.u()
            }
        }
    )

    val overlayLambda: a_2 = a_2(
        -1922046448,
        false,
        object : Function3<m0_2, l_2, Int, Unit> {
            // Same rule as screenLambda: changedFlags 16 reaches u(), while 17 or 0 returns
            // immediately.
            override fun invoke(
                scope: m0_2,
                composerReference: l_2,
                changedFlags: Int
            ) {
                val bitField0 = changedFlags
                if (bitField0 and 17 != 16 || !composerReference.q()) {
                    return
                }
                composerReference.u()
            }
        }
    )

    val fallbackLambda: a_2 = a_2(
        913422670,
        false,
        object : Function2<l_2, Int, Unit> {
            // Same rule as bodyLambda: with changedFlags 2 and q() true, u() runs. Otherwise it
            // returns with nothing drawn.
            override fun invoke(
                composerReference: l_2,
                changedFlags: Int
            ) {
                val bitField0 = changedFlags
                if (bitField0 and 3 != 2 || !composerReference.q()) {
                    return
                }
                composerReference.u()
            }
        }
    )
}
