package app.profile.compose
import androidx.compose.runtime.*
import androidx.compose.foundation.layout.RowScope

import androidx.compose.foundation.lazy.LazyListState
import I8.G_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.ui.buttons.SmsCodeHandler

class StickyTextContent(
    val title: String,
    scope: N8.e_2,
    val listState: LazyListState,
    val text: String,
    val tint: Long,
    val onClick: Function0<Unit>,
    val content: Function3<RowScope, Composer, Int, Unit>,
    val visibleState: State<Boolean>
) : Function2<Composer, Int, Unit> {
    val scope: G_2 = scope

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composerReference: Composer, changedFlags: Int) {
        // Flags 2 with skipping true call skipToGroupEnd() and skip the bar entirely. Any other value rebuilds it.
        if (changedFlags and 3 == 2 && composerReference.skipping) {
            composerReference.skipToGroupEnd()
        } else {
            // Reading the state here, before the stored block, makes the bar follow visibility
            // changes.
            val visible = visibleState.value
            composerReference.startReplaceableGroup(1392774829)
            val scope = this.scope
            val scopeChanged = composerReference.changedInstance(scope)
            val listState = this.listState
            val stateChanged = scopeChanged or composerReference.changed(listState)
            var launchLoadValue = composerReference.rememberedValue()
            // The launch action is rebuilt when the scope or list state changes, so a stale scope
            // is never launched into.
            if (stateChanged || launchLoadValue === Composer.Empty) {
                launchLoadValue = LaunchLoadAction(scope as N8.e_2, listState)
                composerReference.updateRememberedValue(launchLoadValue)
            }
            val launchLoad = launchLoadValue as Function0<Unit>
            composerReference.endReplaceableGroup()
            SmsCodeHandler.TitledActionButton(title, launchLoad, visible, null, text, tint, onClick, content, composerReference, 0)
        }
    }
}
