package app.profile.compose

import A.m0_2
import N.L0_2
import N.l_2
import V.a_2
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import x.u0_2

/** Re-invokes [Screen] with the values of its last pass when its composition scope restarts. */
class ScreenRestart(
    val fragment: Fragment,
    val modifier: Modifier,
    val tint: Long,
    val onBack: () -> Unit,
    val actions: Function3<m0_2, l_2, Int, Unit>,
    val bottomBar: Function2<l_2, Int, Unit>,
    val snackbarHost: Function2<l_2, Int, Unit>,
    val scrollState: u0_2,
    val body: a_2,
    val changed: Int
) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, flags: Int) {
        fragment.Screen(modifier, tint, onBack, actions, bottomBar, snackbarHost, scrollState, body, composer,
            L0_2.a(changed or 1))
    }
}
