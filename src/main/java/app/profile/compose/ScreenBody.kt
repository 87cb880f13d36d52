package app.profile.compose
import androidx.compose.runtime.*
import androidx.compose.foundation.layout.RowScope

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.ui.buttons.TopBar
import kotlinx.coroutines.CoroutineScope

/**
 * Draws TopBar.TitledActionButton with a scroll callback that is cached across passes and rebuilt from
 * scope and listState.
 */
class ScreenBody(
    val title: String,
    scope: CoroutineScope,
    val listState: LazyListState,
    val subtitle: String?,
    val titleColor: Long,
    val onBack: Function0<Unit>,
    val actions: Function3<RowScope, Composer, Int, Unit>,
    val isScrolled: State<Boolean>,
) : Function2<Composer, Int, Unit> {
    val scope: CoroutineScope = scope

    override operator fun invoke(composer: Composer, changed: Int) {
        // Low bits equal to 2 mark the inputs unchanged; only then is skipping consulted.
        if (changed and 3 != 2 || !composer.skipping) {
            val scrolled = isScrolled.value
            composer.startReplaceableGroup(1392868749)
            // The cached callback is rebuilt only when the scope or the list state changed
            val invalid: Boolean = composer.changedInstance(scope).or(composer.changed(listState))
            var next = composer.rememberedValue()
            // Also rebuilt when rememberedValue() returns the Composer.Empty marker instead of a stored value.
            if (invalid || next === Composer.Empty) {
                next = DispatchingAction(
                    0,
                    scope,
                    listState,
                )
                composer.updateRememberedValue(next)
            }
            // DispatchingAction must implement Function0<Unit>, or this cast throws.
            val scrollToTop = next as Function0<Unit>
            composer.endReplaceableGroup()
            TopBar.TitledActionButton(
                title,
                scrollToTop,
                scrolled,
                null,
                subtitle,
                titleColor,
                onBack,
                actions,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
