/*
 * Supplies the production dispatchers: the main thread for UI work and the IO pool for blocking
 * work such as MediaStore writes.
 */
package app.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class DefaultDispatchers : DispatcherProvider {
    override val dispatcher: MainCoroutineDispatcher
        get() = Dispatchers.Main

    override val coroutineContext: CoroutineDispatcher
        get() = Dispatchers.IO
}
