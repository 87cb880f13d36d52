package app.profile.about
import N.*
import androidx.compose.ui.a_2
import androidx.compose.ui.b

import composable.ComposableLambdaImpl
import composer.Composer
import foundation.Spacers
import lazylist.LazyItemScope
import ui.theme.Dimensions
import ui.theme.LocalDimensions

@Suppress("MagicNumber")
object AboutScreenComposables {

    // Leading spacer of the about list, sized from the theme dimensions
    val leadingSpacerItem = ComposableLambdaImpl(816051088, false) { _: LazyItemScope, composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.q()) {
            composer.u()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.b
            composer.e(-1754120712)
            // The value provided for LocalDimensions must be a Dimensions, or this cast throws.
            val dimensions = composer.y(LocalDimensions) as Dimensions
            composer.C()
            // The spacer height follows dimensions.medium, so it changes with the current theme.
            Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.b(modifier, dimensions.medium))
        }
    }
}
