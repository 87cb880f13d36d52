/*
 * Renders a top bar. It reads the scrolled state and remembers a scroll-to-top action keyed on the
 * coroutine scope and list state. It passes these with the title, subtitle, tint, back action and
 * action slot to TopBar.TitledActionButton. Each use of that action launches a new coroutine that
 * moves the list to item 0.
 */
package app.profile.compose
import androidx.compose.runtime.*
import androidx.compose.foundation.layout.RowScope

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.ui.buttons.TopBar

class StickyTextContent(
    val title: String,
    scope: CoroutineScope,
    val listState: LazyListState,
    val subtitle: String,
    val tint: Long,
    val onBack: Function0<Unit>,
    val actions: Function3<RowScope, Composer, Int, Unit>,
    val isScrolled: State<Boolean>
) : Function2<Composer, Int, Unit> {
    val scope: CoroutineScope = scope

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composerReference: Composer, changedFlags: Int) {
        // Flags 2 with skipping true call skipToGroupEnd() and skip the bar entirely. Any other value rebuilds it.
        if (changedFlags and 3 == 2 && composerReference.skipping) {
            composerReference.skipToGroupEnd()
        } else {
            // Reading the state here ties this scope to it, so a change in scroll status
            // recomposes the bar.
            val scrolled = isScrolled.value
            composerReference.startReplaceableGroup(1392774829)
            val scope = this.scope
            // The scope is compared by identity and the list state by equality. Either difference
            // rebuilds the action below.
            val scopeChanged = composerReference.changedInstance(scope)
            val listState = this.listState
            val stateChanged = scopeChanged or composerReference.changed(listState)
            var scrollToTopValue = composerReference.rememberedValue()
            // The scrollToTop action is rebuilt when the scope or list state changes, so a stale scope
            // is never launched into.
            if (stateChanged || scrollToTopValue === Composer.Empty) {
                scrollToTopValue = LaunchScrollToTopAction(scope, listState)
                composerReference.updateRememberedValue(scrollToTopValue)
            }
            // The cast holds because the remembered slot only ever receives a
            // LaunchScrollToTopAction in this group.
            val scrollToTop = scrollToTopValue as Function0<Unit>
            composerReference.endReplaceableGroup()
            // Subtitle and tint go through unchanged. Null fills the fourth parameter, and 0 is
            // passed as the flags word.
            TopBar.TitledActionButton(title, scrollToTop, scrolled, null, subtitle, tint, onBack, actions, composerReference, 0)
        }
    }
}
