package app.profile.compose
import N.*

import A.m0_2
import N.l_2
import V.a_2

object ContentLambdas {
    /**
     * Used as Screen's default actions slot. It draws nothing: flags 16 with q() true call u(),
     * others return.
     */
    val emptyActions: a_2 = a_2(
        -351925281,
        false,
        object : Function3<m0_2, l_2, Int, Unit> {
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

    /**
     * Default bottom slot for Screen. Flags 2 with q() true call u(), any other value returns.
     * Nothing is emitted.
     */
    val emptyBottomBar: a_2 = a_2(
        -1356952644,
        false,
        object : Function2<l_2, Int, Unit> {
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

    /**
     * Default footer slot for Screen, following the same 3-mask rule as emptyBottomBar.
     */
    val emptySnackbarHost: a_2 = a_2(
        1386539165,
        false,
        object : Function2<l_2, Int, Unit> {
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
