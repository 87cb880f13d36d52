package app.viewmodel

import androidx.lifecycle.T_2
import androidx.lifecycle.X_2
import androidx.lifecycle.Z_2
import androidx.lifecycle.a0_2
import app.viewmodel.internal.ViewModelKey
import kotlin.reflect.KClass

class ViewModelProvider(
    private val store: a0_2,
    private val factory: X_2,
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
    public fun <T : T_2> getViewModel(
        modelClass: KClass<T>,
        key: String,
    ): T {
        val viewModel = store.a[key] as T_2?

        if (modelClass.isInstance(viewModel)) {
            // A reused instance is handed to a Z_2 factory before it is returned.
            if (factory is Z_2) {
                factory.a(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }

        val modelExtras = MutableCreationExtras(extras)
        // Lets the factory see the key the new instance will be stored under.
        modelExtras.map[ViewModelKey.VIEW_MODEL_KEY] = key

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
