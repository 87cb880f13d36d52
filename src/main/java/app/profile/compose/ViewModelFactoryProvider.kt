/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner and falls back to the
 * fragment's own default factory. Reading the Lazy here may create its value.
 */
package app.profile.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import kotlin.Lazy

class ViewModelFactoryProvider(
    val fragment: Fragment,
    val lazyOwner: Lazy<*>
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // A value that is not a ViewModelStoreOwner throws ClassCastException at this cast.
        val owner: ViewModelStoreOwner = lazyOwner.value as ViewModelStoreOwner
        val factoryOwner: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
        // The owner's factory comes first. The fragment's default applies when the owner is not
        // HasDefaultViewModelProviderFactory.
        val factory: ViewModelProvider.Factory? = factoryOwner?.defaultViewModelProviderFactory
        return if (factory != null) factory else fragment.defaultViewModelProviderFactory
    }
}
