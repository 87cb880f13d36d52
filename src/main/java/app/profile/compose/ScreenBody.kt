package app.profile.compose
import androidx.compose.runtime.*
import androidx.compose.foundation.layout.RowScope

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.ui.buttons.SmsCodeHandler

/**
 * Draws SmsCodeHandler.TitledActionButton with a refresh callback that is cached across passes and rebuilt from
 * navigator and state.
 */
class ScreenBody(
    val title: String,
    navigator: N8.e_2,
    val state: LazyListState,
    val subtitle: String?,
    val duration: Long,
    val onBack: Function0<Unit>,
    val content: Function3<RowScope, Composer, Int, Unit>,
    val visibleState: State<Boolean>,
) : Function2<Composer, Int, Unit> {
    /**
     * Kept as I8.G_2 but cast back to N8.e_2 at use; the cast holds because the constructor only
     * accepts N8.e_2.
     */
    val navigator: I8.G_2 = navigator

    override operator fun invoke(composer: Composer, changed: Int) {
        // Low bits equal to 2 mark the inputs unchanged; only then is skipping consulted.
        if (changed and 3 != 2 || !composer.skipping) {
            val visible = visibleState.value
            composer.startReplaceableGroup(1392868749)
            // The cached callback is rebuilt only when the scope or the list state changed
            val invalid: Boolean = composer.changedInstance(navigator).or(composer.changed(state))
            var next = composer.rememberedValue()
            // Also rebuilt when rememberedValue() returns the Composer.Empty marker instead of a stored value.
            if (invalid || next === Composer.Empty) {
                next = DispatchingAction(
                    0,
                    navigator as N8.e_2,
                    state,
                )
                composer.updateRememberedValue(next)
            }
            // DispatchingAction must implement Function0<Unit>, or this cast throws.
            val onRefresh = next as Function0<Unit>
            composer.endReplaceableGroup()
            SmsCodeHandler.TitledActionButton(
                title,
                onRefresh,
                visible,
                null,
                subtitle,
                duration,
                onBack,
                content,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
