package app.profile.compose

import androidx.fragment.app.p_2
import androidx.lifecycle.X_2
import androidx.lifecycle.b0_2
import androidx.lifecycle.i_2
import kotlin.Lazy

class ViewModelFactoryProvider(
    val fragment: p_2,
    val lazyOwner: Lazy<*>
) : Function0<X_2> {
    override operator fun invoke(): X_2 {
        val owner: b0_2 = lazyOwner.value as b0_2
        val obj: i_2? = if (owner is i_2) owner else null
        // The owner's factory comes first. The fragment's default applies when the owner is not
        // i_2.
        val factory: X_2? = obj?.defaultViewModelProviderFactory
        return if (factory != null) factory else fragment.defaultViewModelProviderFactory
    }
}
