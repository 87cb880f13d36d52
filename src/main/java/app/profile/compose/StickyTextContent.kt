package app.profile.compose
import N.*
import androidx.compose.ui.k
import B.*

import A.m0_2
import B.J_2
import kotlinx.coroutines.CoroutineScope
import N.l_2
import N.x1_2
import app.ui.buttons.SmsCodeHandler

class StickyTextContent(
    val title: String,
    scope: CoroutineScope,
    val listState: J_2,
    val subtitle: String,
    val tint: Long,
    val onBack: Function0<Unit>,
    val actions: Function3<m0_2, l_2, Int, Unit>,
    val isScrolled: x1_2<Boolean>
) : Function2<l_2, Int, Unit> {
    val scope: CoroutineScope = scope

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composerReference: l_2, changedFlags: Int) {
        // Flags 2 with q() true call u() and skip the bar entirely. Any other value rebuilds it.
        if (changedFlags and 3 == 2 && composerReference.q()) {
            composerReference.u()
        } else {
            // Reading the state here, before the stored block, makes the bar follow visibility
            // changes.
            val scrolled = isScrolled.value
            composerReference.e(1392774829)
            val scope = this.scope
            val scopeChanged = composerReference.k(scope)
            val listState = this.listState
            val stateChanged = scopeChanged or composerReference.E(listState)
            var scrollToTopValue = composerReference.f()
            // The scrollToTop action is rebuilt when the scope or list state changes, so a stale scope
            // is never launched into.
            if (stateChanged || scrollToTopValue === l_2.a_2.a) {
                scrollToTopValue = LaunchScrollToTopAction(scope, listState)
                composerReference.A(scrollToTopValue)
            }
            val scrollToTop = scrollToTopValue as Function0<Unit>
            composerReference.C()
            SmsCodeHandler.TitledActionButton(title, scrollToTop, scrolled, null, subtitle, tint, onBack, actions, composerReference, 0)
        }
    }
}
