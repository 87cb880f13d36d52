package app.profile.compose
import x.*

import com.brisato.commercial_drivers.android.ui.profile.ProfileFragment
import app.nav.U_2
import x.u0_2
import g3.m
import com.brisato.commercial_drivers.android.R

class ProfileAction(
    val owner: Any,
    val branch: Int
) : (() -> Any) {
    /**
     * Branch 0 returns a Boolean and other branches return Unit, so callers must know which branch
     * they built.
     */
    override operator fun invoke(): Any = when (branch) {
        0 -> (owner as u0_2).a_5.i() > 0
        else -> {
            U_2.a(owner as ProfileFragment).m(R.id.action_profileFragment_to_changePasswordFragment, null, null)
            Unit
        }
    }
}
