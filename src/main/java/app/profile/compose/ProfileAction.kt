package app.profile.compose

import com.brisato.commercial_drivers.android.ui.profile.ProfileFragment
import app.nav.U_2
import androidx.compose.foundation.ScrollState
import g3.m

class ProfileAction(
    val owner: Any,
    val branch: Int
) : (() -> Any) {
    /**
     * Branch 0 returns a Boolean and other branches return Unit, so callers must know which branch
     * they built.
     */
    override operator fun invoke(): Any = when (branch) {
        0 -> (owner as ScrollState).value > 0
        else -> {
            U_2.a(owner as ProfileFragment).m(2131361903, null, null)
            Unit
        }
    }
}
