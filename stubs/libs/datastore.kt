// AndroidX DataStore (datastore-core) internals that the copied DataStoreImpl coroutine bodies in app/flow
// call, under the library's names: State / Final / ReadException (internal, so named here through
// typealiases), StoreData builds the internal Data (value, hash, version) from the hash, version and value;
// readDataFromFileOrDefault, coordinator() (the InterProcessCoordinator), inMemoryCache,
// readAndInitOrPropagateAndThrowFailure, writeData, readDataAndUpdateCache and readDataOrHandleCorruption are
// the library's private or internal members, reached by reflection (the continuation taken is the caller's, as
// in the library's own calls); currentVersion() = the coordinator's getVersion.
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE",
)

package app.flow

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.DataStoreInMemoryCache
import androidx.datastore.core.InterProcessCoordinator
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking

typealias State<T> = androidx.datastore.core.State<T>
typealias Final<T> = androidx.datastore.core.Final<T>
typealias ReadException<T> = androidx.datastore.core.ReadException<T>

fun StoreData(hashCode: Int, version: Int, value: Any?) = Data(value, hashCode, version)

private fun DataStoreImpl<*>.call(name: String, vararg args: Any?): Any? = try {
    DataStoreImpl::class.java.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(this, *args)
} catch (e: InvocationTargetException) { throw e.targetException }

fun DataStoreImpl<*>.readDataFromFileOrDefault(c: Continuation<*>) = call("readDataFromFileOrDefault", c)
fun DataStoreImpl<*>.coordinator() = call("getCoordinator") as InterProcessCoordinator
fun InterProcessCoordinator.currentVersion(): Any = runBlocking { getVersion() }
fun DataStoreImpl<*>.readAndInitOrPropagateAndThrowFailure(c: Continuation<*>) = call("readAndInitOrPropagateAndThrowFailure", c)
fun <T> DataStoreImpl<T>.writeData(value: T, updateCache: Boolean, c: Continuation<*>): Any? =
    suspend { writeData(value, updateCache) }.startCoroutineUninterceptedOrReturn(c as Continuation<Int>)
val <T> DataStoreImpl<T>.inMemoryCache get() =
    DataStoreImpl::class.java.getDeclaredField("inMemoryCache").apply { isAccessible = true }.get(this) as DataStoreInMemoryCache<T>
fun <T> DataStoreInMemoryCache<T>.currentState() = currentState
fun DataStoreImpl.Companion.readDataAndUpdateCache(owner: DataStoreImpl<*>, requireLock: Boolean, c: Continuation<*>) =
    owner.call("readDataAndUpdateCache", requireLock, c)
fun DataStoreImpl.Companion.readDataOrHandleCorruption(owner: DataStoreImpl<*>, hasWriteFileLock: Boolean, c: Continuation<*>) =
    owner.call("readDataOrHandleCorruption", hasWriteFileLock, c)
