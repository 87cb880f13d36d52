// Stands for Google Play services Tasks (com.google.android.gms.tasks): the Task the app gets from
// Firebase and the location settings check, and its listeners. Listeners run on the main thread, as the
// real ones do by default.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnCompleteListener<T> { fun onComplete(task: Task<T>) }
fun interface OnSuccessListener<T> { fun onSuccess(result: T) }
fun interface OnFailureListener { fun onFailure(e: Exception) }

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)

class Task<T> internal constructor() {
    private var done = false
    private var value: T? = null
    private var error: Exception? = null
    private val listeners = mutableListOf<OnCompleteListener<T>>()

    val isComplete: Boolean @Synchronized get() = done
    val isSuccessful: Boolean @Synchronized get() = done && error == null
    val exception: Exception? @Synchronized get() = error
    @Suppress("UNCHECKED_CAST")
    val result: T @Synchronized get() {
        check(done) { "Task is not yet complete" }
        error?.let { throw RuntimeExecutionException(it) }
        return value as T
    }

    /** Gives the result, or throws the failure itself when it is of [type]. */
    fun <X : Throwable> getResult(type: Class<X>): T {
        exception?.let { if (type.isInstance(it)) throw type.cast(it)!! }
        return result
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        synchronized(this) { if (!done) { listeners += listener; return this } }
        post(listener)
        return this
    }

    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> =
        addOnCompleteListener { if (it.isSuccessful) listener.onSuccess(it.result) }
    fun addOnFailureListener(listener: OnFailureListener): Task<T> =
        addOnCompleteListener { t -> t.exception?.let { listener.onFailure(it) } }

    internal fun complete(result: T?, failure: Exception?) {
        val waiting = synchronized(this) {
            check(!done) { "Task is already complete" }
            done = true; value = result; error = failure
            listeners.toList().also { listeners.clear() }
        }
        waiting.forEach { post(it) }
    }

    private fun post(listener: OnCompleteListener<T>) { Handler(Looper.getMainLooper()).post { listener.onComplete(this) } }
}

class TaskCompletionSource<T> {
    val task = Task<T>()
    fun setResult(result: T) = task.complete(result, null)
    fun setException(e: Exception) = task.complete(null, e)
}
