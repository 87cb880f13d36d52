// Stands for kotlinx.coroutines' Deferred (getCompleted) and androidx.concurrent's
// CallbackToFutureAdapter.Completer under the readable names app.coroutines.AwaitableResult and
// app.futures.CompletionState that the route list's merged lambda (DeferredCompletionLambda) uses.
@file:OptIn(ExperimentalCoroutinesApi::class)

package app.coroutines

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

typealias AwaitableResult<T> = Deferred<T>

/** Deferred.getCompleted */
fun <T> Deferred<T>.completedValue(): T = getCompleted()
