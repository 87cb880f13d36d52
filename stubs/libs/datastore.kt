// AndroidX DataStore (datastore-core) under the readable names of the copied DataStoreImpl coroutine
// bodies in app/flow: StoreImpl = DataStoreImpl, StoreData = Data (hash, version, value), StoreState /
// FinalStoreState / ReadFailedState = State / Final / ReadException, StoreCorruptionException =
// CorruptionException. readData = readDataFromFileOrDefault, coordinator() = the InterProcessCoordinator,
// currentVersion() = its getVersion, cache = inMemoryCache, initialize =
// readAndInitOrPropagateAndThrowFailure, StoreImpl.readState = readDataAndUpdateCache, StoreImpl.readOrRecover
// = readDataOrHandleCorruption: the library's private members, reached by reflection; the continuation
// taken is the caller's, as in the library's own calls.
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

typealias StoreImpl<T> = DataStoreImpl<T>
typealias StoreState<T> = androidx.datastore.core.State<T>
typealias FinalStoreState<T> = androidx.datastore.core.Final<T>
typealias ReadFailedState<T> = androidx.datastore.core.ReadException<T>
typealias StoreCorruptionException = androidx.datastore.core.CorruptionException

fun StoreData(hashCode: Int, version: Int, value: Any?) = Data(value, hashCode, version)

private fun DataStoreImpl<*>.call(name: String, vararg args: Any?): Any? = try {
    DataStoreImpl::class.java.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(this, *args)
} catch (e: InvocationTargetException) { throw e.targetException }

fun DataStoreImpl<*>.readData(c: Continuation<*>) = call("readDataFromFileOrDefault", c)
fun DataStoreImpl<*>.coordinator() = call("getCoordinator") as InterProcessCoordinator
fun InterProcessCoordinator.currentVersion(): Any = runBlocking { getVersion() }
fun DataStoreImpl<*>.initialize(c: Continuation<*>) = call("readAndInitOrPropagateAndThrowFailure", c)
fun <T> DataStoreImpl<T>.writeData(value: T, updateCache: Boolean, c: Continuation<*>): Any? =
    suspend { writeData(value, updateCache) }.startCoroutineUninterceptedOrReturn(c as Continuation<Int>)
val <T> DataStoreImpl<T>.cache get() =
    DataStoreImpl::class.java.getDeclaredField("inMemoryCache").apply { isAccessible = true }.get(this) as DataStoreInMemoryCache<T>
fun <T> DataStoreInMemoryCache<T>.currentState() = currentState
fun DataStoreImpl.Companion.readState(owner: DataStoreImpl<*>, requireLock: Boolean, c: Continuation<*>) =
    owner.call("readDataAndUpdateCache", requireLock, c)
fun DataStoreImpl.Companion.readOrRecover(owner: DataStoreImpl<*>, hasWriteFileLock: Boolean, c: Continuation<*>) =
    owner.call("readDataOrHandleCorruption", hasWriteFileLock, c)
