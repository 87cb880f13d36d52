package app.profile.compose

import androidx.lifecycle.b0_2
import androidx.lifecycle.i_2
import kotlin.Lazy

class CreationExtrasProvider(
    val lazyOwner: Lazy<*>
) : Function0<U1.a_2> {
    override operator fun invoke(): U1.a_2 {
        val owner: b0_2 = lazyOwner.value as b0_2
        val obj: i_2? = if (owner is i_2) owner else null
        // Owners that are not i_2 get the fixed U1.a_2.a_3.b extras.
        return if (obj != null) obj.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
