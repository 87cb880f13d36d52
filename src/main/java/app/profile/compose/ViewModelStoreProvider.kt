package app.profile.compose

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(
    val lazyOwner: Lazy<*>
) : Function0<Any> {
    /**
     * Reading lazyOwner.value creates the owner on the first call.
     */
    override operator fun invoke(): Any = (lazyOwner.value as ViewModelStoreOwner).viewModelStore
}
