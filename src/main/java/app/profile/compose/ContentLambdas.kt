package app.profile.compose
import androidx.compose.runtime.*

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda

object ContentLambdas {
    /**
     * Used as Screen's default actions slot. It draws nothing: flags 16 with skipping true call skipToGroupEnd(),
     * others return.
     */
    val emptyActions: ComposableLambda = composableLambdaInstance(
        -351925281,
        false,
        object : Function3<RowScope, Composer, Int, Unit> {
            override fun invoke(
                scope: RowScope,
                composerReference: Composer,
                changedFlags: Int
            ) {
                val bitField0 = changedFlags
                if (bitField0 and 17 != 16 || !composerReference.skipping) {
                    return
                }
                composerReference.skipToGroupEnd()
            }
        }
    )

    /**
     * Default bottom slot for Screen. Flags 2 with skipping true call skipToGroupEnd(), any other value returns.
     * Nothing is emitted.
     */
    val emptyBottomBar: ComposableLambda = composableLambdaInstance(
        -1356952644,
        false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(
                composerReference: Composer,
                changedFlags: Int
            ) {
                val bitField0 = changedFlags
                if (bitField0 and 3 != 2 || !composerReference.skipping) {
                    return
                }
                composerReference.skipToGroupEnd()
            }
        }
    )

    /**
     * Default footer slot for Screen, following the same 3-mask rule as emptyBottomBar.
     */
    val emptySnackbarHost: ComposableLambda = composableLambdaInstance(
        1386539165,
        false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(
                composerReference: Composer,
                changedFlags: Int
            ) {
                val bitField0 = changedFlags
                if (bitField0 and 3 != 2 || !composerReference.skipping) {
                    return
                }
                composerReference.skipToGroupEnd()
            }
        }
    )
}
