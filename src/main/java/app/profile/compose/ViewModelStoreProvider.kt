/*
 * Returns the ViewModelStore of a lazily resolved owner, creating the Lazy value on first read. A
 * value that is not an owner throws ClassCastException.
 */
package app.profile.compose

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(
    val lazyOwner: Lazy<*>
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = (lazyOwner.value as ViewModelStoreOwner).viewModelStore
}
