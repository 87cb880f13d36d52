package app.profile.about
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import bridge.foundation.Spacer

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer
import bridge.castLambda
import androidx.compose.foundation.lazy.LazyItemScope
import ui.theme.Dimensions
import ui.theme.LocalDimensions
import androidx.compose.foundation.layout.height

@Suppress("MagicNumber")
object AboutScreenComposables {

    // Leading spacer of the about list, sized from the theme dimensions
    val leadingSpacerItem: @Composable LazyItemScope.() -> Unit = castLambda(composableLambdaInstance(816051088, false) { _: LazyItemScope, composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            composer.startReplaceableGroup(-1754120712)
            // The value provided for LocalDimensions must be a Dimensions, or this cast throws.
            val dimensions = composer.consume(LocalDimensions) as Dimensions
            composer.endReplaceableGroup()
            // The spacer height follows dimensions.medium, so it changes with the current theme.
            Spacer(composer, modifier.height(dimensions.medium))
        }
    })
}
