package app.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Groups the main and background dispatchers behind one type so classes like ReceiptSharer can be
 * handed different ones.
 */
interface DispatcherProvider {
    val dispatcher: MainCoroutineDispatcher
    val coroutineContext: CoroutineDispatcher
}
