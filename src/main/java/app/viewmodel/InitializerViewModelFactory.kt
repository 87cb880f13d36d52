/*
 * Creates ViewModels by running the initializer registered for the requested class with the given
 * creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Reflection

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM {
        val modelClassKotlin = Reflection.getOrCreateKotlinClass(modelClass)
        // The first match wins, and later initializers for the same class are ignored.
        val viewModel = initializers.firstOrNull { it.modelClass == modelClassKotlin }?.let {
            @Suppress("UNCHECKED_CAST")
            it.initializer?.invoke(extras) as VM?
        }
        // Throws IllegalArgumentException both when no class matches and when the match has a null
        // initializer.
        requireNotNull(viewModel) { "No initializer set for given class ${modelClassKotlin.qualifiedName}" }
        return viewModel
    }
}
