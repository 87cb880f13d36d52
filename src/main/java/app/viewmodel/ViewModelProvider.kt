package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider.Companion.VIEW_MODEL_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

class ViewModelProvider(
    private val store: ViewModelStore,
    private val factory: Factory,
    private val extras: CreationExtras,
) {
    /**
     * Returns the ViewModel stored under [key] if it is an instance of [modelClass], otherwise
     * creates a new one with the factory and stores it under [key], clearing the one it replaces.
     *
     * @param key The key to use to identify the ViewModel.
     * @param modelClass The class of the ViewModel to create an instance of it if it is not present.
     * @return A ViewModel that is an instance of the given type `T`.
     */
    public fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String,
    ): T {
        val viewModel = store[key]

        if (modelClass.isInstance(viewModel)) {
            // A reused instance is handed to an OnRequeryFactory before it is returned.
            if (factory is OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }

        val modelExtras = MutableCreationExtras(extras)
        // Lets the factory see the key the new instance will be stored under.
        modelExtras[VIEW_MODEL_KEY] = key

        // Tries the create overloads newest first, and AbstractMethodError means the factory lacks
        // that one. The result replaces whatever was stored under key, and the replaced instance
        // is cleared.
        val created = try {
            factory.create(modelClass, modelExtras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, modelExtras)
            } catch (e: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }

        store.put(key, created)
        return created
    }
}
