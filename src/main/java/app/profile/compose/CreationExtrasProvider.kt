/*
 * Supplies CreationExtras from a lazily resolved owner. Reading the Lazy creates its value if it
 * has not been made yet, a value that is not a ViewModelStoreOwner throws ClassCastException, and
 * an owner that has a default factory hands back its default extras.
 */
package app.profile.compose

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProvider(
    val lazyOwner: Lazy<*>
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        val owner: ViewModelStoreOwner = lazyOwner.value as ViewModelStoreOwner
        val factoryOwner: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
        // Owners that are not HasDefaultViewModelProviderFactory get the fixed CreationExtras.Empty extras.
        return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
