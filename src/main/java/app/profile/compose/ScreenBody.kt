package app.profile.compose
import N.*
import androidx.compose.ui.k
import B.*

import A.m0_2
import N.l_2
import N.x1_2
import app.ui.buttons.SmsCodeHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Draws SmsCodeHandler.TitledActionButton with a scroll callback that is cached across passes and rebuilt from
 * scope and listState.
 */
class ScreenBody(
    val title: String,
    scope: CoroutineScope,
    val listState: B.J_2,
    val subtitle: String?,
    val titleColor: Long,
    val onBack: Function0<Unit>,
    val actions: Function3<m0_2, l_2, Int, Unit>,
    val isScrolled: x1_2<Boolean>,
) : Function2<l_2, Int, Unit> {
    val scope: CoroutineScope = scope

    override operator fun invoke(composer: l_2, changed: Int) {
        // Low bits equal to 2 mark the inputs unchanged; only then is q() consulted.
        if (changed and 3 != 2 || !composer.q()) {
            val scrolled = isScrolled.value
            composer.e(1392868749)
            // The cached callback is rebuilt only when the scope or the list state changed
            val invalid: Boolean = composer.k(scope).or(composer.E(listState))
            var next = composer.f()
            // Also rebuilt when f() returns the l_2.a_2.a marker instead of a stored value.
            if (invalid || next === l_2.a_2.a) {
                next = DispatchingAction(
                    0,
                    scope,
                    listState,
                )
                composer.A(next)
            }
            // DispatchingAction must implement Function0<Unit>, or this cast throws.
            val scrollToTop = next as Function0<Unit>
            composer.C()
            SmsCodeHandler.TitledActionButton(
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
            composer.u()
        }
    }
}
