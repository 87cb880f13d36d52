package app.profile.compose
import androidx.compose.runtime.*

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda

object ScreenLambdas {
    val screenLambda: ComposableLambda = composableLambdaInstance(
        1844686653,
        false,
        object : Function3<RowScope, Composer, Int, Unit> {
            // Bits 0 and 4 decide the path. With 16 and skipping true, skipToGroupEnd() is called; any other
            // combination returns at once. Neither path emits content.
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

    val bodyLambda: ComposableLambda = composableLambdaInstance(
        600721471,
        false,
        object : Function2<Composer, Int, Unit> {
            // Only bits 0-1 are checked: value 2 with skipping true calls skipToGroupEnd(), anything else returns.
            // No content is produced either way.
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

    val overlayLambda: ComposableLambda = composableLambdaInstance(
        -1922046448,
        false,
        object : Function3<RowScope, Composer, Int, Unit> {
            // Same rule as screenLambda: changedFlags 16 reaches skipToGroupEnd(), while 17 or 0 returns
            // immediately.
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

    val fallbackLambda: ComposableLambda = composableLambdaInstance(
        913422670,
        false,
        object : Function2<Composer, Int, Unit> {
            // Same rule as bodyLambda: with changedFlags 2 and skipping true, skipToGroupEnd() runs. Otherwise it
            // returns with nothing drawn.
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
